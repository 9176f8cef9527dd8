/*
 * Declares an empty package-private class with no members.
 */
package com.pelralia.educationproject.mvp.practice.activity;

class PracticeActivityPlaceholder {
}
