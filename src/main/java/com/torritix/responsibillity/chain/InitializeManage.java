/*
 * A step named after its own class whose generateRequest does nothing.
 */
package com.torritix.responsibillity.chain;

public class InitializeManage extends Approver {

    public InitializeManage() { super(InitializeManage.class.getName()); }

    @Override
    public void generateRequest(GenerateRequest request) {
    }
}
