// Stand-in for the Baidu OCR SDK ID-card result.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String idCardSide;
    private final Word name;
    private final Word idNumber;
    private final Word gender;
    private final Word address;

    public IDCardResult(String idCardSide, Word name, Word idNumber, Word gender, Word address) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.idNumber = idNumber;
        this.gender = gender;
        this.address = address;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getGender() {
        return gender;
    }

    public Word getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "IDCardResult{side=" + idCardSide + ", name=" + name + ", idNumber=" + idNumber
                + ", gender=" + gender + ", address=" + address + "}";
    }
}
