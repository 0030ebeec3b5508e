/*
 * Declares an empty final class with no fields or methods.
 */
package com.dravaro.class10th;

public final class PlaceholderHolder {

}
