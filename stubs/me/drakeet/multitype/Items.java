package me.drakeet.multitype;

import java.util.ArrayList;

/** Stand-in for MultiType 3.4.4's me.drakeet.multitype.Items: the list of items a MultiTypeAdapter shows. */
public class Items extends ArrayList<Object> {
}
