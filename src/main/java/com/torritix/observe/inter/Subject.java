/*
 * Contract for an object that registers and removes Observer instances and notifies them through
 * notifyObserver.
 */
package com.torritix.observe.inter;

public interface Subject {
	
	void registerObserver(Observer observer);
	
	void removeObserver(Observer observer);
	
	void notifyObserver();
}
