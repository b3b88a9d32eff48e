/*
 * Reports the platform target: getCurrentTarget always returns the fixed string fabric.
 */
package architectury_inject_create_redstone_additions_common_a46c9308d7134d14b181744efa53bd1b_ada75f0f8cb5b95b74f8a7e2f5c6c8397e1fa5035d2a6d68a4a4c935a5776d3fcreate_redstone_additionscommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
