/*
 * Carries the result of one quiz fetch. It holds the echoed request values (agent, dates, source,
 * time slot), the current month's winner and runner-up, yesterday's winner and answer, the
 * question list and any error list. Gson fills it from the object under "intFetchQuetionsIO" in
 * QuizQuestionModelResponse, using the @SerializedName key where one is given and the field name
 * otherwise. It is also a Parcelable: writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order, so the two must always be changed
 * together.
 */
package com.valnodor.model.QuizTime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.valnodor.model.resetpassword.ResponseError;

import java.util.List;

/**
 * Every value, including dates, counts and answers, is kept as the string received; nothing here
 * parses, trims or validates it.
 */
public class QuizQuestionDetailModel implements Parcelable {

    /**
     * Android looks this field up by name when rebuilding parcelled objects, so it must stay
     * public, static, final and named CREATOR. createFromParcel hands the parcel to the protected
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<QuizQuestionDetailModel> CREATOR = new Creator<QuizQuestionDetailModel>() {
        @Override
        public QuizQuestionDetailModel createFromParcel(Parcel in) {
            return new QuizQuestionDetailModel(in);
        }

        @Override
        public QuizQuestionDetailModel[] newArray(int size) {
            return new QuizQuestionDetailModel[size];
        }
    };

    private String agentId;

    private String date;

    /**
     * QuizQuestionDetailModelForRequest sends todate and fromDate as empty strings, so these hold
     * whatever the server echoes back.
     */
    private String todate;

    private String fromDate;

    private String source;

    private String questionAnswered;

    private String timeSlot;

    /**
     * current month winner details starts here
     */
    @SerializedName("montlyWinnerAgentId")
    private String monthlyWinnerAgentId;

    /**
     * The winner keys are spelled "montly…" while the fields say "monthly"; only the annotation
     * string decides the mapping, so the field can be renamed freely but the key cannot.
     */
    @SerializedName("montlyWinnerAgentName")
    private String monthlyWinnerAgentName;

    @SerializedName("montlyWinnerLocation")
    private String monthlyWinnerLocation;

    @SerializedName("montlyWinnerVertical")
    private String monthlyWinnerVertical;

    @SerializedName("montlyWinnerSubVertical")
    private String monthlyWinnerSubVertical;

    /**
     * Key "monthlyWinner" is read into the month field of the winner block, not into a name or id.
     */
    @SerializedName("monthlyWinner")
    private String monthlyWinnerForMonth;

    /**
     * Key "monthlyWinnerNotQualified" fills this text field; it is stored independently of the
     * winner fields above, and nothing here ties the two together.
     */
    @SerializedName("monthlyWinnerNotQualified")
    private String monthlyWinnerNotSelectedText;


    /**
     * current month runner up details starts here
     */

    @SerializedName("monthlyRunnerName")
    private String monthlyRunnerUpAgentName;

    /**
     * The runner-up keys use the "monthlyRunner" prefix without "Up", unlike the field names.
     */
    @SerializedName("monthlyRunnerAgentId")
    private String monthlyRunnerUpAgentId;

    @SerializedName("monthlyRunnerLocation")
    private String monthlyRunnerUpLocation;

    @SerializedName("monthlyRunnerVertical")
    private String monthlyRunnerUpVertical;

    @SerializedName("monthlyRunnerSubVertical")
    private String monthlyRunnerUpSubVertical;

    @SerializedName("monthlyRunner")
    private String monthlyRunnerUpForMonth;

    @SerializedName("monthlyRunnerNotQualified")
    private String monthlyRunnerUpNotSelectedText;

    /**
     * yesterdays winner details starts here
     */
    @SerializedName("dailyWinnerAgentId")
    private String yesterdaysWinnerAgentId;

    /**
     * The "daily…" keys fill the yesterdaysWinner… fields; no date arithmetic happens here, the
     * server's daily values are taken as given.
     */
    @SerializedName("dailyWinnerAgentName")
    private String yesterdaysWinnerAgentName;

    @SerializedName("dailyWinnerLocation")
    private String yesterdaysWinnerLocation;

    @SerializedName("dailyWinnerVertical")
    private String yesterdaysWinnerVertical;

    @SerializedName("dailyWinnerSubVertical")
    private String yesterdaysWinnerSubVertical;

    @SerializedName("dailyWinner")
    private String yesterdaysWinnerForDate;

    /**
     * Key "yesterdayCorrectAnswer" holds the answer text as sent; it is not checked against
     * questionsList.
     */
    @SerializedName("yesterdayCorrectAnswer")
    private String yesterdaysAnswer;

    /**
     * Same key as the list in QuizQuestionDetailModelForRequest; elements must be Parcelable,
     * since the list is parcelled through QuizQuestionModel.CREATOR.
     */
    @SerializedName("fetchQuizQuetionsList")
    private List<QuizQuestionModel> questionsList;

    /**
     * Read from key "errorLists"; stays null when the response omits that key.
     */
    @SerializedName("errorLists")
    private List<ResponseError> errorList;

    /**
     * A Parcel carries no field names, so each read must match the write in writeToParcel position
     * for position. Swapping two reads silently puts one string into the other's field, and a
     * mismatch before the lists corrupts both typed lists. This is the only constructor and it is
     * protected.
     */
    protected QuizQuestionDetailModel(Parcel in) {
        agentId = in.readString();
        date = in.readString();
        todate = in.readString();
        fromDate = in.readString();
        source = in.readString();
        questionAnswered = in.readString();
        timeSlot = in.readString();
        monthlyWinnerAgentId = in.readString();
        monthlyWinnerAgentName = in.readString();
        monthlyWinnerLocation = in.readString();
        monthlyWinnerVertical = in.readString();
        monthlyWinnerSubVertical = in.readString();
        monthlyWinnerForMonth = in.readString();
        monthlyWinnerNotSelectedText = in.readString();
        // Runner-up name is read before runner-up id, the reverse of the winner block;
        // writeToParcel uses the same order, and both must keep it.
        monthlyRunnerUpAgentName = in.readString();
        monthlyRunnerUpAgentId = in.readString();
        monthlyRunnerUpLocation = in.readString();
        monthlyRunnerUpVertical = in.readString();
        monthlyRunnerUpSubVertical = in.readString();
        monthlyRunnerUpForMonth = in.readString();
        monthlyRunnerUpNotSelectedText = in.readString();
        yesterdaysWinnerAgentId = in.readString();
        yesterdaysWinnerAgentName = in.readString();
        yesterdaysWinnerLocation = in.readString();
        yesterdaysWinnerVertical = in.readString();
        yesterdaysWinnerSubVertical = in.readString();
        yesterdaysWinnerForDate = in.readString();
        yesterdaysAnswer = in.readString();
        // createTypedArrayList rebuilds each element with the given CREATOR. A list written as
        // null comes back null, and an empty list comes back as an empty ArrayList.
        questionsList = in.createTypedArrayList(QuizQuestionModel.CREATOR);
        errorList = in.createTypedArrayList(ResponseError.CREATOR);
    }

    /**
     * Zero means the parcelled contents hold no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller are seen by this object
     * and by a later writeToParcel.
     */
    public List<ResponseError> getErrorList() {
        return errorList;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getMonthlyRunnerUpAgentId() {
        return monthlyRunnerUpAgentId;
    }

    public String getMonthlyRunnerUpAgentName() {
        return monthlyRunnerUpAgentName;
    }

    public String getMonthlyRunnerUpForMonth() {
        return monthlyRunnerUpForMonth;
    }

    public String getMonthlyRunnerUpLocation() {
        return monthlyRunnerUpLocation;
    }

    public String getMonthlyRunnerUpNotSelectedText() {
        return monthlyRunnerUpNotSelectedText;
    }

    public String getMonthlyRunnerUpSubVertical() {
        return monthlyRunnerUpSubVertical;
    }

    public String getMonthlyRunnerUpVertical() {
        return monthlyRunnerUpVertical;
    }

    public String getMonthlyWinnerAgentId() {
        return monthlyWinnerAgentId;
    }

    public String getMonthlyWinnerAgentName() {
        return monthlyWinnerAgentName;
    }

    public String getMonthlyWinnerForMonth() {
        return monthlyWinnerForMonth;
    }

    public String getMonthlyWinnerLocation() {
        return monthlyWinnerLocation;
    }

    public String getMonthlyWinnerNotSelectedText() {
        return monthlyWinnerNotSelectedText;
    }

    public String getMonthlyWinnerSubVertical() {
        return monthlyWinnerSubVertical;
    }

    public String getMonthlyWinnerVertical() {
        return monthlyWinnerVertical;
    }

    public String getQuestionAnswered() {
        return questionAnswered;
    }

    /**
     * Returns the stored list itself; it is null when the response had no "fetchQuizQuetionsList"
     * key, so callers should check before iterating.
     */
    public List<QuizQuestionModel> getQuestionsList() {
        return questionsList;
    }

    public String getSource() {
        return source;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getTodate() {
        return todate;
    }

    public String getYesterdaysAnswer() {
        return yesterdaysAnswer;
    }

    public String getYesterdaysWinnerAgentId() {
        return yesterdaysWinnerAgentId;
    }

    public String getYesterdaysWinnerAgentName() {
        return yesterdaysWinnerAgentName;
    }

    public String getYesterdaysWinnerForDate() {
        return yesterdaysWinnerForDate;
    }

    public String getYesterdaysWinnerLocation() {
        return yesterdaysWinnerLocation;
    }

    public String getYesterdaysWinnerSubVertical() {
        return yesterdaysWinnerSubVertical;
    }

    public String getYesterdaysWinnerVertical() {
        return yesterdaysWinnerVertical;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setErrorList(List<ResponseError> errorList) {
        this.errorList = errorList;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMonthlyRunnerUpAgentId(String monthlyRunnerUpAgentId) {
        this.monthlyRunnerUpAgentId = monthlyRunnerUpAgentId;
    }

    public void setMonthlyRunnerUpAgentName(String monthlyRunnerUpAgentName) {
        this.monthlyRunnerUpAgentName = monthlyRunnerUpAgentName;
    }

    public void setMonthlyRunnerUpForMonth(String monthlyRunnerUpForMonth) {
        this.monthlyRunnerUpForMonth = monthlyRunnerUpForMonth;
    }

    public void setMonthlyRunnerUpLocation(String monthlyRunnerUpLocation) {
        this.monthlyRunnerUpLocation = monthlyRunnerUpLocation;
    }

    public void setMonthlyRunnerUpNotSelectedText(String monthlyRunnerUpNotSelectedText) {
        this.monthlyRunnerUpNotSelectedText = monthlyRunnerUpNotSelectedText;
    }

    public void setMonthlyRunnerUpSubVertical(String monthlyRunnerUpSubVertical) {
        this.monthlyRunnerUpSubVertical = monthlyRunnerUpSubVertical;
    }

    public void setMonthlyRunnerUpVertical(String monthlyRunnerUpVertical) {
        this.monthlyRunnerUpVertical = monthlyRunnerUpVertical;
    }

    public void setMonthlyWinnerAgentId(String monthlyWinnerAgentId) {
        this.monthlyWinnerAgentId = monthlyWinnerAgentId;
    }

    public void setMonthlyWinnerAgentName(String monthlyWinnerAgentName) {
        this.monthlyWinnerAgentName = monthlyWinnerAgentName;
    }

    public void setMonthlyWinnerForMonth(String monthlyWinnerForMonth) {
        this.monthlyWinnerForMonth = monthlyWinnerForMonth;
    }

    public void setMonthlyWinnerLocation(String monthlyWinnerLocation) {
        this.monthlyWinnerLocation = monthlyWinnerLocation;
    }

    public void setMonthlyWinnerNotSelectedText(String monthlyWinnerNotSelectedText) {
        this.monthlyWinnerNotSelectedText = monthlyWinnerNotSelectedText;
    }

    public void setMonthlyWinnerSubVertical(String monthlyWinnerSubVertical) {
        this.monthlyWinnerSubVertical = monthlyWinnerSubVertical;
    }

    public void setMonthlyWinnerVertical(String monthlyWinnerVertical) {
        this.monthlyWinnerVertical = monthlyWinnerVertical;
    }

    public void setQuestionAnswered(String questionAnswered) {
        this.questionAnswered = questionAnswered;
    }

    /**
     * Stores the given reference as is; a later writeToParcel writes whatever the list holds at
     * that time.
     */
    public void setQuestionsList(List<QuizQuestionModel> questionsList) {
        this.questionsList = questionsList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setYesterdaysAnswer(String yesterdaysAnswer) {
        this.yesterdaysAnswer = yesterdaysAnswer;
    }

    public void setYesterdaysWinnerAgentId(String yesterdaysWinnerAgentId) {
        this.yesterdaysWinnerAgentId = yesterdaysWinnerAgentId;
    }

    public void setYesterdaysWinnerAgentName(String yesterdaysWinnerAgentName) {
        this.yesterdaysWinnerAgentName = yesterdaysWinnerAgentName;
    }

    public void setYesterdaysWinnerForDate(String yesterdaysWinnerForDate) {
        this.yesterdaysWinnerForDate = yesterdaysWinnerForDate;
    }

    public void setYesterdaysWinnerLocation(String yesterdaysWinnerLocation) {
        this.yesterdaysWinnerLocation = yesterdaysWinnerLocation;
    }

    public void setYesterdaysWinnerSubVertical(String yesterdaysWinnerSubVertical) {
        this.yesterdaysWinnerSubVertical = yesterdaysWinnerSubVertical;
    }

    public void setYesterdaysWinnerVertical(String yesterdaysWinnerVertical) {
        this.yesterdaysWinnerVertical = yesterdaysWinnerVertical;
    }

    /**
     * Builds a debug string of every field. A null string prints inside the quotes, e.g. agentId
     * null gives agentId='null', and the lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "QuizQuestionDetailModel{" +
                "agentId='" + agentId + '\'' +
                ", date='" + date + '\'' +
                ", todate='" + todate + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", source='" + source + '\'' +
                ", questionAnswered='" + questionAnswered + '\'' +
                ", timeSlot='" + timeSlot + '\'' +
                ", monthlyWinnerAgentId='" + monthlyWinnerAgentId + '\'' +
                ", monthlyWinnerAgentName='" + monthlyWinnerAgentName + '\'' +
                ", monthlyWinnerLocation='" + monthlyWinnerLocation + '\'' +
                ", monthlyWinnerVertical='" + monthlyWinnerVertical + '\'' +
                ", monthlyWinnerSubVertical='" + monthlyWinnerSubVertical + '\'' +
                ", monthlyWinnerForMonth='" + monthlyWinnerForMonth + '\'' +
                ", monthlyWinnerNotSelectedText='" + monthlyWinnerNotSelectedText + '\'' +
                ", monthlyRunnerUpAgentName='" + monthlyRunnerUpAgentName + '\'' +
                ", monthlyRunnerUpAgentId='" + monthlyRunnerUpAgentId + '\'' +
                ", monthlyRunnerUpLocation='" + monthlyRunnerUpLocation + '\'' +
                ", monthlyRunnerUpVertical='" + monthlyRunnerUpVertical + '\'' +
                ", monthlyRunnerUpSubVertical='" + monthlyRunnerUpSubVertical + '\'' +
                ", monthlyRunnerUpForMonth='" + monthlyRunnerUpForMonth + '\'' +
                ", monthlyRunnerUpNotSelectedText='" + monthlyRunnerUpNotSelectedText + '\'' +
                ", yesterdaysWinnerAgentId='" + yesterdaysWinnerAgentId + '\'' +
                ", yesterdaysWinnerAgentName='" + yesterdaysWinnerAgentName + '\'' +
                ", yesterdaysWinnerLocation='" + yesterdaysWinnerLocation + '\'' +
                ", yesterdaysWinnerVertical='" + yesterdaysWinnerVertical + '\'' +
                ", yesterdaysWinnerSubVertical='" + yesterdaysWinnerSubVertical + '\'' +
                ", yesterdaysWinnerForDate='" + yesterdaysWinnerForDate + '\'' +
                ", yesterdaysAnswer='" + yesterdaysAnswer + '\'' +
                ", questionsList=" + questionsList +
                ", errorList=" + errorList +
                '}';
    }


    /**
     * The flags argument is ignored. This order defines the parcel layout that the constructor
     * reads: 28 strings, then the question list, then the error list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentId);
        dest.writeString(date);
        dest.writeString(todate);
        dest.writeString(fromDate);
        dest.writeString(source);
        dest.writeString(questionAnswered);
        dest.writeString(timeSlot);
        dest.writeString(monthlyWinnerAgentId);
        dest.writeString(monthlyWinnerAgentName);
        dest.writeString(monthlyWinnerLocation);
        dest.writeString(monthlyWinnerVertical);
        dest.writeString(monthlyWinnerSubVertical);
        dest.writeString(monthlyWinnerForMonth);
        dest.writeString(monthlyWinnerNotSelectedText);
        // Name before id here, matching the read order in the constructor.
        dest.writeString(monthlyRunnerUpAgentName);
        dest.writeString(monthlyRunnerUpAgentId);
        dest.writeString(monthlyRunnerUpLocation);
        dest.writeString(monthlyRunnerUpVertical);
        dest.writeString(monthlyRunnerUpSubVertical);
        dest.writeString(monthlyRunnerUpForMonth);
        dest.writeString(monthlyRunnerUpNotSelectedText);
        dest.writeString(yesterdaysWinnerAgentId);
        dest.writeString(yesterdaysWinnerAgentName);
        dest.writeString(yesterdaysWinnerLocation);
        dest.writeString(yesterdaysWinnerVertical);
        dest.writeString(yesterdaysWinnerSubVertical);
        dest.writeString(yesterdaysWinnerForDate);
        dest.writeString(yesterdaysAnswer);
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(questionsList);
        dest.writeTypedList(errorList);
    }
}
