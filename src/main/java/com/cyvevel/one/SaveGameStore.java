/*
 * Stores one saved game in a libGDX preferences file and rebuilds it into public fields for the
 * caller to read. saveGame writes every value under a fixed key, encodes the talon and the four
 * stacks as comma-separated color,type pairs, and flushes. loadGame reads the same keys back and
 * reports success through loaded. hasSave mirrors the saveGameAvailable flag: it is read once in
 * the constructor, updated by saveGame and clearSave, and loadGame reads nothing while it is
 * false.
 */
package com.cyvevel.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;
import java.util.List;

import cards.Card;
import cards.Column;
import cards.ItemPool;
import cards.Readout;

public class SaveGameStore
{
    /**
     * Filled only by loadGame; the four stack lists are final and cleared on each load, so any
     * code holding them sees the reloaded cards.
     */
    public ItemPool talon = null;
    public final List<Card> stack0 = new ArrayList<>();
    public final List<Card> stack1 = new ArrayList<>();
    public final List<Card> stack2 = new ArrayList<>();
    public final List<Card> stack3 = new ArrayList<>();
    public Card activeCard = null;
    public Card holdingCard = null;
    public Readout multi, cardDecksPlayed, score,
            cardStacksDone, dropsLeft;
    public int tripleSevens, blackJacks;
    public boolean stack0Complete, stack1Complete, stack2Complete, stack3Complete;
    public boolean hasSave;
    
    private final Preferences prefs;
    
    /**
     * True only after a load that got through every step; a failed talon decode leaves it false.
     */
    boolean loaded = false;
    
    public void clearSave()
    {
        // Only the flag is cleared; the other keys stay in the file but are never read, because
        // loadGame returns at once while hasSave is false.
        prefs.putBoolean("saveGameAvailable", false);
        hasSave = false;
        loaded = false;
        prefs.flush(); // saves and commits
    }
    
    void loadGame()
    {
        if (!hasSave)
        {
            loaded = false;
            return;
        }
        
        multi = new Readout(prefs.getFloat("multi"), false, "x ", 0);
        cardDecksPlayed = new Readout(prefs.getFloat("cardDecksPlayed"), true, null, -1);
        score = new Readout(prefs.getFloat("score"), false, null, 1);
        cardStacksDone = new Readout(prefs.getFloat("cardStacksDone"), true, null, -1);
        dropsLeft = new Readout(prefs.getFloat("dropsLeft"), true, null, -1);
        tripleSevens = prefs.getInteger("nrOfTripleSevens", 0);
        blackJacks = prefs.getInteger("nrOfBlackJacks", 0);
        
        activeCard = new Card(51, 112,
                prefs.getInteger("activeCardType"),
                prefs.getInteger("activeCardColor"));
        
        // -1 is the marker saveGame writes when no card is held, and in that case holdingCard
        // stays null.
        int temp = prefs.getInteger("holdingCardColor");
        holdingCard = null;
        if (temp != -1)
        {
            holdingCard = new Card(670, 112,
                    prefs.getInteger("holdingCardType"), temp);
        }
        
        // build the talon pile
        {
            List<Card> cardsTalon = new ArrayList<>();
            String[] talonData = prefs.getString("talonCards").split(",");
            
            int dataLength = talonData.length;
            // saveGame ends every pair with a comma, and split drops trailing empty strings, so
            // two cards saved as "2,5,0,11," give four items and two cards; an odd count is
            // treated as unreadable data.
            if (dataLength % 2 == 0) for (int i = 0; i < dataLength; i += 2)
            {
                // The stored order is color then type, but this Card constructor takes type before
                // color, hence index i + 1 comes before i.
                cardsTalon.add(new Card(51, 112,
                        Integer.parseInt(talonData[i + 1]),
                        Integer.parseInt(talonData[i])));
            }
            else
            {
                // Returning here leaves the readouts, counters, active card and holding card
                // already replaced, while the talon and stacks keep their old contents.
                loaded = false;
                return;
            }
            
            int offset = prefs.getInteger("talonStackIndex");
            talon = new ItemPool(cardsTalon, offset);
        }
        
        // build the card stacks
        {
            stack0.clear();
            stack1.clear();
            stack2.clear();
            stack3.clear();
            
            for (int i = 0; i < 4; i++)
            {
                String temp2 = prefs.getString("cardStack" + i);
                // The literal "null" is what saveGame writes for an empty stack, so that stack
                // stays empty.
                if (temp2.equals("null")) continue;
                String[] currStack = temp2.split(",");
                
                int dataLength = currStack.length;
                for (int j = 0; j < dataLength; j += 2)
                {
                    //data is always stored in pairs
                    if (i == 0)
                        stack0.add(new Card(0, 0,
                                Integer.parseInt(currStack[j + 1]),
                                Integer.parseInt(currStack[j])));
                    if (i == 1)
                        stack1.add(new Card(0, 0,
                                Integer.parseInt(currStack[j + 1]),
                                Integer.parseInt(currStack[j])));
                    if (i == 2)
                        stack2.add(new Card(0, 0,
                                Integer.parseInt(currStack[j + 1]),
                                Integer.parseInt(currStack[j])));
                    if (i == 3)
                        stack3.add(new Card(0, 0,
                                Integer.parseInt(currStack[j + 1]),
                                Integer.parseInt(currStack[j])));
                }
            }
            
            stack0Complete = prefs.getBoolean("cardStack0_complete", false);
            stack1Complete = prefs.getBoolean("cardStack1_complete", false);
            stack2Complete = prefs.getBoolean("cardStack2_complete", false);
            stack3Complete = prefs.getBoolean("cardStack3_complete", false);
        }
        
        loaded = true;
    }
    
    public void saveGame(ItemPool talon, Card activeCard,
                         Card holdingCard, Column[] stacks,
                         Readout multi, Readout cardDecksPlayed, Readout score,
                         Readout cardStacksDone, Readout dropsLeft,
                         int tripleSevens, int blackJacks)
    {
        // The flag is written before the data, but nothing reaches storage until the flush at the
        // end, so the flag and the data are committed together.
        prefs.putBoolean("saveGameAvailable", true);
        hasSave = true;
        
        prefs.putFloat("multi", multi.value);
        prefs.putFloat("cardDecksPlayed", cardDecksPlayed.value);
        prefs.putFloat("score", score.value);
        prefs.putFloat("cardStacksDone", cardStacksDone.value);
        prefs.putFloat("dropsLeft", dropsLeft.value);
        prefs.putInteger("nrOfTripleSevens", tripleSevens);
        prefs.putInteger("nrOfBlackJacks", blackJacks);
        
        prefs.putInteger("activeCardColor", activeCard.color);
        prefs.putInteger("activeCardType", activeCard.type);
        // A null holdingCard is written as -1 for both color and type, and loadGame checks only
        // the color.
        prefs.putInteger("holdingCardColor", holdingCard == null ? -1 : holdingCard.color);
        prefs.putInteger("holdingCardType", holdingCard != null ? holdingCard.type : -1);
        
        // save the talon cards in a csv string
        List<Card> cardsTalon = talon.getCards();
        StringBuilder builder = new StringBuilder();
        for (Card card : cardsTalon)
        {
            builder.append(card.color);
            builder.append(',');
            builder.append(card.type);
            builder.append(',');
        }

        prefs.putString("talonCards", builder.toString());
        prefs.putInteger("talonStackIndex", talon.stackIndex);
        
        // save all stacks cards in csv strings
        for (int i = 0; i < 4; i++)
        {
            // Assumes at least four columns; an empty column is written as the word null rather
            // than as an empty string.
            List<Card> currStack = stacks[i].cards;
            if (currStack.isEmpty())
            {
                prefs.putString("cardStack" + i, "null");
                continue;
            }
            
            builder = new StringBuilder();
            for (Card card : currStack)
            {
                builder.append(card.color);
                builder.append(',');
                builder.append(card.type);
                builder.append(',');
            }

            prefs.putString("cardStack" + i, builder.toString());
        }
        
        for (int i = 0; i < 4; i++)
            prefs.putBoolean("cardStack" + i + "_complete", stacks[i].complete);
        
        prefs.putFloat("multi", multi.value);
        prefs.putFloat("cardDecksPlayed", cardDecksPlayed.value);
        prefs.putFloat("score", score.value);
        
        prefs.flush(); // saves and commits
    }
    
    public SaveGameStore()
    {
        // Needs Gdx.app to exist, so the store can be created only after the libGDX application
        // has started; a missing flag reads as false, so a fresh install has no save.
        prefs = Gdx.app.getPreferences("saveGame_21");
        hasSave = prefs.getBoolean("saveGameAvailable");
    }
}
