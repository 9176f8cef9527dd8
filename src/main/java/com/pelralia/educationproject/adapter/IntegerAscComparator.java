/*
 * Orders Integers from smallest to largest by returning their difference; for example, compare(3,
 * 7) gives -4, so 3 sorts first.
 */
package com.pelralia.educationproject.adapter;

import java.util.Comparator;

class IntegerAscComparator implements Comparator<Integer> {
    final PaperAnswerListOneAdapter adapter;

    IntegerAscComparator(PaperAnswerListOneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Integer integer1, Integer integer2) {
        return integer1 - integer2;
    }

}
