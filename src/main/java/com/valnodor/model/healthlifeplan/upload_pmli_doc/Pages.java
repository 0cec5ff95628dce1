/*
 * Wraps a list of Page entries; the list is null until set, and public, so the accessors are
 * optional.
 */
package com.valnodor.model.healthlifeplan.upload_pmli_doc;

import java.util.ArrayList;

/**
 * The pages of one uploaded document.
 */
public class Pages {


    public ArrayList<Page> page;

    public ArrayList<Page> getPage() {
        return page;
    }

    public void setPage(ArrayList<Page> page) {
        this.page = page;
    }
}
