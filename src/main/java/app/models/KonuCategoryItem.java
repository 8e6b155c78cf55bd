package app.models;

/**
 * A row of the topics list: a category ("cat") or a topic ("konu") with its read count.
 */
public class KonuCategoryItem {
    public String id, title, img, type, view, background;
}
