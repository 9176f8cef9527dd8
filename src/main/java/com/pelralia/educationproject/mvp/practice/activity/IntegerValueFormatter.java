package com.pelralia.educationproject.mvp.practice.activity;

class IntegerValueFormatter extends b.c.a.a.d.l {

    final PaperSummaryActivity activity;

    IntegerValueFormatter(PaperSummaryActivity activity) {
        super();
        this.activity = activity;

    }

    /**
     * Truncates toward zero: 3.9 gives "3" and -2.7 gives "-2".
     */
    @Override
    public String a(float f) {
        return (new StringBuilder()).append((int) f).append("").toString();
    }
}
