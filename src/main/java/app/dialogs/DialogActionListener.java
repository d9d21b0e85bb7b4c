package app.dialogs;

/**
 * Only onDone acts: it clears the editor's drawing (a new drawing). Every other confirm event is
 * ignored.
 */
public final class DialogActionListener implements ConfirmDialog.ConfirmListener {
    public final NewDrawingCallback owner;

    public DialogActionListener(NewDrawingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        // intentionally left blank
    }

    @Override
    public void onNegative() {
        // intentionally left blank
    }

    @Override
    public void onDone() {
        owner.editor.drawingView.clearDrawAndHistory();
    }

    @Override
    public void onSecondary() {
        // intentionally left blank
    }

    @Override
    public void onTertiary() {
        // intentionally left blank
    }

    @Override
    public void onCancel() {
        // intentionally left blank
    }
}
