/*
 * Declares an empty class with no fields or methods.
 */
package com.pp.org;

public class Unuse {
}
