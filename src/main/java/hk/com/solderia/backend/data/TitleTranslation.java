/*
 * Plain bean for one title row of a center, holding the title text and its English, Traditional
 * Chinese and Simplified Chinese renderings. platform is a free String, and nothing here filters
 * rows by it.
 */
package hk.com.solderia.backend.data;

/**
 * One translatable title of a center in English, Traditional and Simplified Chinese ("language" table).
 */
public class TitleTranslation {

    /**
     * Numeric key, unlike the String keys of the subject and product records.
     */
    private int titlekey;
    private int centerkey;
    private String platform;
    private String title;
    private String english;
    private String chinese;
    /**
     * Any of the three language texts is null when the reply omits it, so a reader needs a
     * fallback language.
     */
    private String schinese;

    public int getTitlekey() {
        return titlekey;
    }

    public void setTitlekey(int titlekey) {
        this.titlekey = titlekey;
    }

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getSchinese() {
        return schinese;
    }

    public void setSchinese(String schinese) {
        this.schinese = schinese;
    }
}
