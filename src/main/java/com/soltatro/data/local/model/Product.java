/*
 * Holds one property listing's contact, location, fee and type strings plus its image-URL and
 * service lists. It is filled from JSON through Gson and is serialised to and from an Android
 * Parcel. writeToParcel and the Parcel constructor must agree on field sequence, which differs
 * from the declaration order, and CREATOR wires the constructor into unparcelling.
 */
package com.soltatro.data.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product implements Parcelable {

    public String No;
    public String Name;
    public String City;
    public String Area;
    public String State;
    public String Address;
    public String Facilities;
    public String Fees;
    public String Phone1;
    public String ContactName1;
    public String Phone2;
    public String ContactName2;
    /**
     * The JSON key contains a space, so this annotation tells Gson to read and write this field
     * under the key "Property Name".
     */
    @SerializedName(value = "Property Name")
    public String PropertyName;
    public String Type;
    /**
     * Either list can be null if the JSON omits it or if null was written to the parcel.
     */
    public List<String> ImageUrlS,Services;

    /**
     * Gson can use this no-argument constructor; every field stays null unless the JSON supplies
     * it.
     */
    public Product() {

    }

    /**
     * Reads in writeToParcel's sequence: Address, Area, City, both contact names, both phones,
     * Fees, Name, No, PropertyName, Type, Facilities, State, and then the two lists. Because all
     * fourteen values are strings, any mismatch shifts values into the wrong fields instead of
     * failing.
     */
    public Product(Parcel in) {
        Address = in.readString();
        Area = in.readString();
        City = in.readString();
        ContactName1 =in.readString();
        ContactName2 = in.readString();
        Phone1 = in.readString();
        Phone2 = in.readString();
        Fees = in.readString();
        Name = in.readString();
        No = in.readString();
        PropertyName = in.readString();
        Type = in.readString();
        Facilities = in.readString();
        State = in.readString();
        // A list written as null comes back as null; otherwise a new ArrayList is created.
        ImageUrlS = in.createStringArrayList();
        Services = in.createStringArrayList();

    }

    /**
     * Android finds this public static field by name to rebuild single Products and Product arrays
     * from a Parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public String getCity() {
        return City;
    }

    public String getContactName1() {
        return ContactName1;
    }

    public String getContactName2() {
        return ContactName2;
    }

    public String getFacilities() {
        return Facilities;
    }

    public String getFees() {
        return Fees;
    }

    public List<String> getImageUrlS() {
        return ImageUrlS;
    }

    public String getName() {
        return Name;
    }

    public String getNo() {
        return No;
    }

    public String getPhone1() {
        return Phone1;
    }

    public String getPhone2() {
        return Phone2;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public List<String> getServices() {
        return Services;
    }

    public String getState() {
        return State;
    }

    public String getType() {
        return Type;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public void setArea(String area) {
        this.Area = area;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public void setContactName1(String contactName1) {
        this.ContactName1 = contactName1;
    }

    public void setContactName2(String contactName2) {
        this.ContactName2 = contactName2;
    }

    public void setFacilities(String address) {
        this.Facilities = address;
    }

    public void setFees(String fees) {
        this.Fees = fees;
    }

    public void setImageUrlS(List<String> imageUrlS) {
        this.ImageUrlS = imageUrlS;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNo(String no) {
        this.No = no;
    }

    public void setPhone1(String phone1) {
        this.Phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.Phone2 = phone2;
    }

    public void setPropertyName(String propertyName) {
        this.PropertyName = propertyName;
    }

    public void setServices(List<String> services) {
        this.Services = services;
    }

    public void setState(String state) {
        this.State = state;
    }

    public void setType(String type) {
        this.Type = type;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order matches the Parcel constructor, not the field declarations; for example,
        // Facilities is declared seventh but written thirteenth.
        dest.writeString(Address);
        dest.writeString(Area);
        dest.writeString(City);
        dest.writeString(ContactName1);
        dest.writeString(ContactName2);
        dest.writeString(Phone1);
        dest.writeString(Phone2);
        dest.writeString(Fees);
        dest.writeString(Name);
        dest.writeString(No);
        dest.writeString(PropertyName);
        dest.writeString(Type);
        dest.writeString(Facilities);
        dest.writeString(State);
        // The lists follow the fourteen strings; a new field must be added at the same position
        // here and in the Parcel constructor.
        dest.writeStringList(ImageUrlS);
        dest.writeStringList(Services);

    }
}
