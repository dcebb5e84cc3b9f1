// Replacement for the lcw ImagePicker library, which no registry serves: the picked paths, kept across picker sessions until removeAll.
package com.lcw.library.imagepicker.manager;

import java.util.ArrayList;

public class SelectionManager {
    private static final SelectionManager INSTANCE = new SelectionManager();
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount = 1;

    public static SelectionManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** Toggles the path: a picked one is dropped, another is added while fewer than the maximum are picked. Returns whether it changed. */
    public boolean addImageToSelectList(String path) {
        if (selected.remove(path)) return true;
        if (selected.size() >= maxCount) return false;
        return selected.add(path);
    }

    public boolean isImageSelect(String path) {
        return selected.contains(path);
    }

    public ArrayList<String> getSelectPaths() {
        return selected;
    }

    public void removeAll() {
        selected.clear();
    }
}
