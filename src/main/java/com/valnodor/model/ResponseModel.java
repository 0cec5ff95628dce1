/*
 * Wraps the JSON object under the "copybook" key so that it is parsed as a CopyBookModel, which
 * stays null if the key is absent.
 */
package com.valnodor.model;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {
    @SerializedName("copybook")
    private CopyBookModel book;

    public CopyBookModel getBook() {
        return this.book;
    }

    public void setBook(CopyBookModel copyBookModel) {
        this.book = copyBookModel;
    }
}
