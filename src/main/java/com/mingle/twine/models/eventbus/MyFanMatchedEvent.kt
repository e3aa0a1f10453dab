/*
 * Has no fields; an instance of this class is the entire message.
 */
package com.mingle.twine.models.eventbus

class MyFanMatchedEvent
