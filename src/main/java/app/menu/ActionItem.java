/*
 * Immutable description of one menu entry, read by ActionMenu when it builds its row of cells.
 */
package app.menu;

/**
 * One entry of an {@link ActionMenu}: an action id, a title (string resource or text) and an icon.
 */
public final class ActionItem {
    public final int actionId;
    /**
     * A value above 0 is shown as the text when title is null.
     */
    public final int titleRes;
    /**
     * 0 means no icon, and ActionMenu then adds no ImageView.
     */
    public final int iconRes;
    /**
     * When not null, this text is shown in place of titleRes.
     */
    public final String title;
    /** A sticky item leaves the menu open after it is clicked. */
    public boolean sticky;

    /** A titleRes below 1 (e.g. -2) means the item shows its icon only. */
    public ActionItem(int actionId, int titleRes, int iconRes) {
        this.actionId = actionId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.title = null;
    }

    public ActionItem(int actionId, String title) {
        // The string form stores titleRes -2 and iconRes 0, so the entry shows only the given text
        // and no icon.
        this(actionId, -2, 0, title);
    }

    private ActionItem(int actionId, int titleRes, int iconRes, String title) {
        this.actionId = actionId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.title = title;
    }
}
