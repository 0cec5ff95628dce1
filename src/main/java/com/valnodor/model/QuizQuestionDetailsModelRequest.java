/*
 * Holds the body of a quiz question details request. The constructor fills agentId, date and
 * source, and the question, option, answer and date-range fields start as empty strings until
 * their setters run. There are no serialization annotations, so a field-name-based serializer such
 * as Gson would emit each key exactly as the field is spelled.
 */
package com.valnodor.model;

/**
 * The only constructor takes three arguments, so every instance starts with agentId, date and
 * source set from the caller, possibly to null.
 */
public class QuizQuestionDetailsModelRequest {
    private String agentId;
    /**
     * This and the other empty-string defaults mean an untouched field is sent as "" rather than
     * null, so a field-name serializer still writes the key.
     */
    private String correctAnswer ="";
    private String date;
    private String fromDate ="";
    private String optionA ="";
    private String optionB ="";
    private String optionC ="";
    private String optionD ="";
    /**
     * The field name is the JSON key, so renaming it to a corrected spelling would change the key
     * that is sent.
     */
    private String quetion ="";
    private String source;
    /**
     * Lower-case "todate" differs from the camel-case fromDate, and the key follows the field
     * spelling as it stands.
     */
    private String todate ="";

    /**
     * Only these three fields are assigned here, and the other eight keep their empty-string
     * initializers.
     */
    public QuizQuestionDetailsModelRequest(String agentId, String date, String source) {
        this.agentId = agentId;
        this.date = date;
        this.source = source;

    }



    public String getAgentId() {
        return this.agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFromDate() {
        return this.fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getOptionA() {
        return this.optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return this.optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return this.optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return this.optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getQuetion() {
        return this.quetion;
    }

    public void setQuetion(String quetion) {
        this.quetion = quetion;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTodate() {
        return this.todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }
}
