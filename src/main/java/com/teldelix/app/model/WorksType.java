/*
 * Describes one category entry that Gson fills from JSON and that passes between Android
 * components as a Parcelable. All seven fields are Strings, including the 0/1 flags in select and
 * definition, so callers compare those flags as text. writeToParcel and the Parcel constructor
 * write and read the fields in one fixed order, which both must keep.
 */
package com.teldelix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorksType implements Parcelable {

    private String classCode;     //分类类别编码
    private String select;        //是否选中（是否是专栏（0 否 1 是））
    private String name;          //名称（二级分类的名称）
    private String definition;    //是否打上“全部”标签（0、无标签 1、标签）
    /**
     * The JSON key interface is a Java keyword and cannot name a field, so this annotation maps it
     * to interfaces when Gson reads or writes JSON.
     */
    @SerializedName("interface")
    private String interfaces;    //接口地址
    private String title;         //（根分类的名称）
    private String columnCode;    //（二级专栏编码）

    public static final Parcelable.Creator<WorksType> CREATOR = new Parcelable.Creator<WorksType>() {
        @Override
        public WorksType createFromParcel(Parcel in) {
            return new WorksType(in);
        }

        @Override
        public WorksType[] newArray(int size) {
            return new WorksType[size];
        }
    };

    public String getClassCode() {
        return classCode;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public String getDefinition() {
        return definition;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public String getName() {
        return name;
    }

    public String getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "WorksType{" +
                "classCode='" + classCode + '\'' +
                ", select='" + select + '\'' +
                ", name='" + name + '\'' +
                ", definition='" + definition + '\'' +
                ", interfaces='" + interfaces + '\'' +
                ", title='" + title + '\'' +
                ", columnCode='" + columnCode + '\'' +
                '}';
    }

    /**
     * This empty public constructor lets callers build an instance and fill it through the
     * setters; in this file the protected Parcel constructor is called only by CREATOR.
     */
    public WorksType() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order classCode, select, name, definition, interfaces, title, columnCode must
        // match the reads in WorksType(Parcel); a new field has to be added at the same position
        // in both.
        dest.writeString(classCode);
        dest.writeString(select);
        dest.writeString(name);
        dest.writeString(definition);
        dest.writeString(interfaces);
        dest.writeString(title);
        dest.writeString(columnCode);
    }

    protected WorksType(Parcel in) {
        classCode = in.readString();
        select = in.readString();
        name = in.readString();
        definition = in.readString();
        interfaces = in.readString();
        title = in.readString();
        columnCode = in.readString();
    }
}
