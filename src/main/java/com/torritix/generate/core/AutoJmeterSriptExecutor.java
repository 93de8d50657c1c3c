package com.torritix.generate.core;

import com.torritix.observe.inter.Observer;

public class AutoJmeterSriptExecutor implements Observer {
    @Override
    public boolean executeTask() {
        return false;
    }
}
