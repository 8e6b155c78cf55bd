package app.models;

/**
 * A category a random exam can draw from; selected is "1" when chosen.
 */
public class RandomCategoryItem {
    public String id, img, title, selected;
}
