/*
 * Declares an empty class whose companion object holds no converter functions.
 */
package com.mingle.twine.models.converters

class ArrayListReportSubReasonConverter {
    companion object
}
