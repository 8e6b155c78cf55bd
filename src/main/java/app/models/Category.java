package app.models;

/**
 * A row of the categories list: a category or an exam. part0..part2 are the saved right, wrong
 * and blank counts of an exam.
 */
public class Category {
    public String id, title, img, type, optionCount, questionTime, questionCount, label, color;
    public String part0, part1, part2;
}
