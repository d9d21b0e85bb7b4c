package app.dialogs;

/**
 * Only onDone acts: it forwards the confirmation to the editor's listener through owner. Every
 * other confirm event is ignored.
 */
public final class DialogActionListener implements ConfirmDialog2.ConfirmListener {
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
        owner.editor.listener.onConfirmed();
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
