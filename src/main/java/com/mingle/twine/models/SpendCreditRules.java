package com.mingle.twine.models;

import java.io.Serializable;

/**
 * The coin spending rules of the channel, kept in ChannelSettings. No caller reads a member of it.
 */
public class SpendCreditRules implements Serializable {
}
