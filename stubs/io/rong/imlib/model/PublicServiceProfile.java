// Stand-in for the IM SDK's PublicServiceProfile (a public account's card), in-process, written from its callers.
package io.rong.imlib.model;

public class PublicServiceProfile {
    private final String targetId;
    private final String name;

    public PublicServiceProfile(String targetId, String name) {
        this.targetId = targetId;
        this.name = name;
    }

    public String getTargetId() { return targetId; }
    public String getName() { return name; }
}
