package hk.com.solderia.backend.message.data;

/**
 * Chip shown inline with a message: text with its background and text colour resources.
 */
public class MessageContentTag {

    private String text;
    private int bgColor;
    private int txtColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }
}
