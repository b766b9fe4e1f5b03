/*
 * Process-wide mutable state that screens share through public static fields. Values live only as
 * long as the process, start at their defaults, and carry no synchronization. Callers must fill
 * them before anything reads them.
 */
package com.movie.effect.photo.editor.fx3d.hd.globals;

import com.movie.effect.photo.editor.fx3d.hd.model.AdModel;
import com.movie.effect.photo.editor.fx3d.hd.model.CategoryModel;
import com.movie.effect.photo.editor.fx3d.hd.model.ItemModel;
import com.movie.effect.photo.editor.fx3d.hd.model.LinkModel;

import java.io.File;
import java.util.ArrayList;

public class SharedData {

    public static ArrayList<AdModel> adModelList = new ArrayList<>();
    public static boolean adLoaded = false;
    /**
     * A boxed Boolean, so it can be set to null, unlike the primitive flags.
     */
    public static Boolean premiumEnabled = false;
    public static ArrayList<CategoryModel> categories = new ArrayList<>();
    public static int pageCount;
    public static int currentPage = 0;
    public static int pageSize=0;
    public static ArrayList<AdModel> adModelCache = new ArrayList<>();
    public static String currentTab = "HOME";
    public static int tabIndex=0;
    public static ArrayList<CategoryModel> folderCategories = new ArrayList<>();
    public static ArrayList<File> photoFiles=new ArrayList<>();
    public static ArrayList<AdModel> adModelHistory=new ArrayList<>();
    public static ArrayList<String> photoPaths=new ArrayList<>();
    public static ArrayList<ItemModel> itemList=new ArrayList<>();
    /**
     * Both paths stay null until some caller assigns them.
     */
    public static String savePath,outputPath;
    public static boolean editing=false;
    public static ArrayList<String> selectedPaths=new ArrayList<>();
    /**
     * The featured entries of the more-apps feed, shown by the home slider.
     */
    public static ArrayList<LinkModel> featuredApps = new ArrayList<>();
    /**
     * Set once the more-apps feed has loaded.
     */
    public static boolean isButtonClick = false;
    public static boolean splashFlag = false;
    /**
     * Both stay 0 until set, so size calculations that read them first would work with zero.
     */
    public static int screenWidth, screenHeight;



}
