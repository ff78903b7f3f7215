/*
 * Holds the question on screen as mutable fields, each set on its own: the text, the four answer
 * strings, and truecase. No setter checks its value, so the caller has to keep truecase between 1
 * and 4 and set every answer before the question is shown.
 */
package com.pribenia.ailatrieuphu2016.model;

/**
 * The question being played: its text, its four answers and truecase, 1 to 4 for A to D.
 */
public class CauHoi {
    private String question, casea, caseb, casec, cased;
    /**
     * Stays 0 until setTruecase runs, and 0 matches no answer.
     */
    private int truecase;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCasea() {
        return casea;
    }

    public void setCasea(String casea) {
        this.casea = casea;
    }

    public String getCaseb() {
        return caseb;
    }

    public void setCaseb(String caseb) {
        this.caseb = caseb;
    }

    public String getCasec() {
        return casec;
    }

    public void setCasec(String casec) {
        this.casec = casec;
    }

    public String getCased() {
        return cased;
    }

    public void setCased(String cased) {
        this.cased = cased;
    }

    public int getTruecase() {
        return truecase;
    }

    public void setTruecase(int truecase) {
        this.truecase = truecase;
    }
}
