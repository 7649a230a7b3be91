/*
 * Carries a feature's link URLs and titles through a Parcel as two parallel string lists, built
 * from ConfigUrl entries. Index i of each list comes from the same ConfigUrl, so the two lists
 * keep the same length through fromConfigUrlList and a parcel round trip. Only the URL list is
 * exposed.
 */
package com.renbera.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbera.general.appsetup.models.ConfigUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature's links, carried in an intent.
 */
public class ParcelableUrlList implements Parcelable {
    private final ArrayList<String> urls;
    private final ArrayList<String> titles;

    private ParcelableUrlList(ArrayList<String> urls, ArrayList<String> titles) {
        this.urls = urls;
        this.titles = titles;
    }

    /**
     * A null input list gives an object with two empty lists rather than null.
     */
    public static ParcelableUrlList fromConfigUrlList(List<ConfigUrl> configUrls) {
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        if (configUrls != null) {
            for (ConfigUrl url : configUrls) {
                urls.add(url.getUrl());
                titles.add(url.getTitle());
            }
        }
        return new ParcelableUrlList(urls, titles);
    }

    public List<String> getUrlList() {
        return urls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel, which reads urls first and titles second;
        // swapping either side swaps the lists.
        dest.writeStringList(urls);
        dest.writeStringList(titles);
    }

    public static final Creator<ParcelableUrlList> CREATOR = new Creator<ParcelableUrlList>() {
        @Override
        public ParcelableUrlList createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first list read becomes urls, which
            // mirrors writeToParcel.
            return new ParcelableUrlList(in.createStringArrayList(), in.createStringArrayList());
        }

        @Override
        public ParcelableUrlList[] newArray(int size) {
            return new ParcelableUrlList[size];
        }
    };
}
