/*
 * Declares an empty model class with no fields or methods.
 */
package com.telvomex.garwalivideo.model;

public class CategoryVideo {
}
