/*
 * Pairs a public int icon with a public String name, both filled by the constructor.
 */
package com.client.astrology.DataModel;

public class GetDrawerItemData {
    public int icon;
    public String name;
    public GetDrawerItemData(int icon, String name)
    {
        this.icon = icon;
        this.name = name;
    }
}
