/*
 * Holds one sub-question's ids, text and codes as Strings behind plain accessors, with the names
 * kept in their underscore form.
 */
package com.valnodor.model;

public class SubQuestionModel {

    /**
     * No field has an initial value, so each getter returns null until its setter runs, and the
     * setters store input unchanged.
     */
    String query_id;
    String query;
    String question_code;
    String ques_id;
    String question_set_code;
    /**
     * Unlike the fields above, existingSinceCode is camelCase, so its accessors are
     * getExistingSinceCode and setExistingSinceCode.
     */
    String existingSinceCode;

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuestion_code() {
        return question_code;
    }

    public void setQuestion_code(String question_code) {
        this.question_code = question_code;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQuestion_set_code() {
        return question_set_code;
    }

    public void setQuestion_set_code(String question_set_code) {
        this.question_set_code = question_set_code;
    }

    public String getExistingSinceCode() {
        return existingSinceCode;
    }

    public void setExistingSinceCode(String existingSinceCode) {
        this.existingSinceCode = existingSinceCode;
    }

}
