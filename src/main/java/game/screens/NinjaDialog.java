/*
 * Builds a modal, fixed-size dialog from a skin file, using a caller-supplied font for its body
 * text. The constructor passes the text to the superclass as the window title, then sets padding
 * and table sizes in screen units. text() adds a centred, wrapping label, and the preferred size
 * is fixed rather than measured from content.
 */
package game.screens;

import static elneZo.elements.ScreenSize.H_UNIT;
import static elneZo.elements.ScreenSize.V_UNIT;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public class NinjaDialog extends Dialog {

    protected int dialogWidth = 5 * H_UNIT;
    protected int dialogHeight = 2 * V_UNIT;
    protected int buttonWidth = 2 * H_UNIT;
    protected int buttonHeight = V_UNIT;
    protected int buttonHorizontalPadding = 2 * H_UNIT;
    protected int labelPadding = H_UNIT;

    protected Button yesButton;
    protected Button noButton;

    protected BitmapFont font;
    protected Skin skin;

    public NinjaDialog(String dialogText, BitmapFont font) {
        // The superclass takes the skin through the constructor, so the skin has to be built
        // inline here before any field exists; the field keeps that same skin.
        super(dialogText, new Skin(Gdx.files.internal("skin/neon-ui.json")));

        // Field initializers such as dialogWidth run only after super(...) returns, so they are
        // set by the time init() reads them.
        skin = getSkin();
        this.font = font;
        init();
    }

    private void init() {
        padLeft(H_UNIT / 2);
        padRight(H_UNIT / 2);
        padBottom(V_UNIT / 4);
        // Button cells default to a third of the dialog width; with H_UNIT at 100, the dialog is
        // 500 wide and each button 166 after integer division.
        getButtonTable().defaults().width(dialogWidth / 3);
        getButtonTable().defaults().height(buttonHeight);
        getContentTable().defaults().width(dialogWidth);
        setModal(true);
        setMovable(false);
        setResizable(false);
    }

    @Override
    public NinjaDialog text(String text) {
        // The label uses the constructor's font in white, not the skin's label style; wrapping
        // plus a fixed width makes long text break inside the dialog.
        Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);
        Label textLabel = new Label(text, labelStyle);
        textLabel.setAlignment(Align.center);
        textLabel.setWrap(true);
        textLabel.setWidth(dialogWidth);
        textLabel.setHeight(V_UNIT);

        text(textLabel);
        return this;
    }

    @Override
    public float getPrefWidth() {
        return dialogWidth;
    }

    @Override
    public float getPrefHeight() {
        return 3 * V_UNIT;
    }

}
