package app.models;

/**
 * A chapter the user bought.
 */
public class PurchasedItem {
    public String chapterName, chapterId, date, status, statusId;
}
