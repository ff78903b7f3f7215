/*
 * One immutable row of the question table. It is built once with the text, four answers and the
 * number of the correct one, then only read through getters. answerOne to answerFour line up with
 * A to D, so a getCorrectAnswer of 3 points to getAnswerThree.
 */
package com.pribenia.ailatrieuphu2016.model;

/**
 * One question of DB_Anh.db. correctAnswer is 1 to 4 for A to D.
 */
public class Question {
    private String question, answerOne, answerTwo, answerThree, answerFour;
    /**
     * Kept exactly as given. The constructor does not check it against 1 to 4.
     */
    private int correctAnswer;

    public Question(String question, String answerOne, String answerTwo, String answerThree,
                    String answerFour, int correctAnswer) {
        this.question = question;
        this.answerOne = answerOne;
        this.answerTwo = answerTwo;
        this.answerThree = answerThree;
        this.answerFour = answerFour;
        this.correctAnswer = correctAnswer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public String getAnswerThree() {
        return answerThree;
    }

    public String getAnswerFour() {
        return answerFour;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }
}
