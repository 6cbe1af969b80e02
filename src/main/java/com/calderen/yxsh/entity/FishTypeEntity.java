package com.calderen.yxsh.entity;

/**
 * A fish type built in code from a name and an id. checked starts false and is the only field that
 * can change afterwards, for marking the chosen entry in a list.
 */
public class FishTypeEntity {
    private String typeName;
    private String typeId;
    private boolean checked;

    public FishTypeEntity(String typeName, String typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
