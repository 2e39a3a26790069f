/*
 * Holds one space listing's text fields plus its image and service lists, and round-trips them
 * through an Android Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Getters and setters
 * give direct access to the public fields.
 */
package com.soltatro.data.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MySpaceModel implements Parcelable {

    public String address;
    public String area;
    public String city;
    public String fees;
    public String propertyName;
    public String propertyType;
    public List<String> images,services;
    public String phoneNumbers;
    public String pinCode;

    public MySpaceModel() {

    }

    /**
     * Reads must follow writeToParcel's order exactly: the strings come first, with phoneNumbers
     * and pinCode before the lists, and then images and services. Reordering either side shifts
     * every later value into the wrong field.
     */
    public MySpaceModel(Parcel in) {
        address = in.readString();
        area = in.readString();
        city = in.readString();
        fees = in.readString();
        propertyName = in.readString();
        propertyType = in.readString();
        phoneNumbers = in.readString();
        pinCode = in.readString();
        // A list written as null comes back as null, and a non-null list comes back as a new
        // ArrayList.
        images = in.createStringArrayList();
        services = in.createStringArrayList();

    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling, so it must be
     * public, static and named exactly this.
     */
    public static final Creator<MySpaceModel> CREATOR = new Creator<MySpaceModel>() {
        @Override
        public MySpaceModel createFromParcel(Parcel in) {
            return new MySpaceModel(in);
        }

        @Override
        public MySpaceModel[] newArray(int size) {
            return new MySpaceModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getFees() {
        return fees;
    }

    public List<String> getImages() {
        return images;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public List<String> getServices() {
        return services;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(fees);
        dest.writeString(propertyName);
        dest.writeString(propertyType);
        dest.writeString(phoneNumbers);
        dest.writeString(pinCode);
        // A new field must be written at a given position here and read at the same position in
        // the Parcel constructor.
        dest.writeStringList(images);
        dest.writeStringList(services);

    }
}
