package com.mingle.twine.models;

import java.io.Serializable;

/**
 * The user's A/B test assignment as the server sends it. It is stored whole, as JSON, in the user
 * row; no screen reads a member of it.
 */
public class ABTest implements Serializable {
}
