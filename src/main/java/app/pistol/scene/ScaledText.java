/*
 * Text entity that shrinks itself to fit the screen width and can be realigned about a fixed
 * anchor (originX, originY) when its text changes. The constructor records the anchor, sets the
 * scale center at the middle of the text and caps the scale. setAlignedText then places the text
 * left of, centered on or right of originX, with its top at originY. fitToWidth only ever lowers
 * the scale.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.util.modifier.ease.EaseCubicOut;

public class ScaledText extends Text {
    public float originY;
    public int alignment =  0 ;
    public float scale =  1f ;
    public float originX;

    public ScaledText(MainActivity activity, float x, float y, CharSequence text, IFont font) {
        // The character capacity is the length of the menu_option_question_sound string resource,
        // not the length of text, so later strings must fit in that many characters.
        super(x, y, font, text, activity.getResources().getString(R.string.menu_option_question_sound).length(), activity.vertexBufferObjectManager);
        EaseCubicOut cubicEase = activity.cubicEase;
        this.alignment = 0;
        this.scale = 1.0f;
        this.originX = x;
        this.originY = y;

        text.toString();

        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // The limit is 95% of 800, i.e. 760. A text 1000 wide gets scale 0.76, while any width up
        // to 760 keeps scale 1.
        float groundY = 800 * 0.95f;
        if (getWidth() > groundY) {
            this.scale = groundY / getWidth();
        } else {
            this.scale = 1.0f;
        }
        setScale(this.scale);
        new TextMoveModifier(this, cubicEase, 0);
        new TextMoveModifier(this, cubicEase, 1);
    }

    public final void fitToWidth(float f) {
        // Example: width 400 and f 100 give 200 > 100, so the target becomes 50 / 200 = 0.25. If
        // half the width is at most f, the target is 0.5.
        if (getWidth() * 0.5f > f) {
            f = (f * 0.5f) / (getWidth() * 0.5f);
        } else {
            f = 0.5f;
        }
        // The scale is only ever reduced, so text already smaller than the target keeps its scale.
        if (getScaleX() > f) {
            setScale(f);
        }
    }

    public final void setAlignedText(int i, String str) {
        setText(str);
        if (i == 0) {
            float f = this.originX;
            float width = getWidth();
            float scaleX = getScaleX();
            // With the scale center at the text's middle, scaling pulls the drawn left edge in by
            // (1 - scale) * width / 2, and subtracting that puts the edge on originX. For example,
            // width 200 and scale 0.5 set x to originX - 50.
            setPosition(f - (((1.0f - scaleX) * width) / 2.0f), this.originY - (((1.0f - getScaleY()) * getHeight()) / 2.0f));
        } else if (i == 1) {
            float f2 = this.originX;
            float width2 = getWidth() / 2.0f;
            float scaleX2 = getScaleX();
            // Shifting left by half the drawn width as well centers the drawn text on originX.
            float scaleX3 = f2 - (width2 * scaleX2);
            float width3 = getWidth();
            float scaleX4 = getScaleX();
            setPosition(scaleX3 - (((1.0f - scaleX4) * width3) / 2.0f), this.originY - (((1.0f - getScaleY()) * getHeight()) / 2.0f));
        } else if (i == 2) {
            float f3 = this.originX;
            float width4 = getWidth();
            // Shifting left by the whole drawn width puts the drawn right edge on originX.
            float scaleX5 = f3 - getScaleX() * width4;
            float width5 = getWidth();
            float scaleX6 = getScaleX();
            setPosition(scaleX5 - (((1.0f - scaleX6) * width5) / 2.0f), this.originY - (((1.0f - getScaleY()) * getHeight()) / 2.0f));
        }
        // Any other value changes only the text and keeps the old position, but it is still stored
        // here.
        this.alignment = i;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {

        } else if (touchEvent.isActionUp()) {

        }
        // Every touch is consumed, whether it is down, up or another action.
        return true;
    }
}
