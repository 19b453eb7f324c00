// Stand-in for the IM SDK's Discussion (a named multi-user chat), in-process, written from its callers.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Discussion {
    private final String id;
    private final String name;
    private final List<String> memberIdList;

    public Discussion(String id, String name, List<String> memberIdList) {
        this.id = id;
        this.name = name;
        this.memberIdList = memberIdList == null ? new ArrayList<String>() : memberIdList;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
