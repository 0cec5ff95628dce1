/*
 * Holds one question's identifiers and text as strings, plus an isSelected flag that is separate
 * from that data and starts false.
 */
package com.valnodor.model;

public class QuestionModel {

    /**
     * None of the ids is numeric, so plan_id and ques_id compare as text and "01" differs from
     * "1".
     */
    private String plan_id;
    private String ques_id;
    private String question;
    private String question_code;
    private String question_set_code;

    public String getPlan_id() {
        return plan_id;
    }

    public String getQues_id() {
        return ques_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_code() {
        return question_code;
    }

    public String getQuestion_set_code() {
        return question_set_code;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_code(String question_code) {
        this.question_code = question_code;
    }

    public void setQuestion_set_code(String question_set_code) {
        this.question_set_code = question_set_code;
    }

    /**
     * An ordinary field despite its position after the accessors; it defaults to false and changes
     * only through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
