package com.valnodor.model.healthlifeplan;

/**
 * A document picked for a proposal (a proof or photo): its name and type as the upload sends them,
 * and the local file it is read from. Every field stays null until set.
 */
public class DocumentModel {
    private String docName;
    private String docType;
    private String fileName;
    private String filePath;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
