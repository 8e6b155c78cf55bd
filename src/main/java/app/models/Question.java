package app.models;

/**
 * A question of an exam, a random exam or the favourites. favorite is "1" for a favourite.
 */
public class Question {
    public String id, question, answer, optionA, optionB, optionC, optionD, optionE, favorite, explanation;
}
