/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.pelralia.educationproject.mvp.base;

public class EmptyStub {

}
