package com.nortaza.rafalemaxtvtvboxapp.repository;

import com.nortaza.rafalemaxtvtvboxapp.model.LiveStreamCategoryIdDBModel;
import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel;

import java.util.ArrayList;

public class MyCustomRepositoryClass {
    public MyCustomRepositoryClass() {
    }

    public ArrayList<MultiUserDBModel> getAllUsers() {
        return new ArrayList<>();
    }

    public ArrayList<LiveStreamCategoryIdDBModel> getAllLiveCategories() {
        return new ArrayList<>();
    }

    public int getStreamsCount(String type) {
        return 0;
    }
}
