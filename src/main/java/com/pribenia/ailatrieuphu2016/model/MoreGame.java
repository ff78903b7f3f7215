package com.pribenia.ailatrieuphu2016.model;

/**
 * A game of the "More games" list. HomeActivity only declares a list of these, so it holds
 * nothing yet.
 */
public class MoreGame {
}
