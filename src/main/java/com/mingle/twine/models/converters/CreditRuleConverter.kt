package com.mingle.twine.models.converters

/**
 * Declares an empty class whose companion object holds no converter functions.
 */
class CreditRuleConverter {
    companion object
}
