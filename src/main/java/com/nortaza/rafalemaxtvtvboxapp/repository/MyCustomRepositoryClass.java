package com.nortaza.rafalemaxtvtvboxapp.repository;

import com.nortaza.rafalemaxtvtvboxapp.model.MultiUserDBModel;

import java.util.ArrayList;

public class MyCustomRepositoryClass {
    public MyCustomRepositoryClass() {
    }

    public ArrayList<MultiUserDBModel> getAllUsers() {
        return new ArrayList<>();
    }
}
