/*
 * Holds shared static data and no behaviour: a long list of public int fields holding small whole
 * numbers from 0 to 71, followed by public int arrays of much larger values. Nothing here
 * computes, checks or links one field to another. Every value is set by its initializer when the
 * class is first initialized, or stays at the Java default of 0 where a field has none. No field
 * is final, so any code can reassign a number or replace or edit an array, and every later reader
 * sees that change. Every array with more than one element lists its values in strictly ascending
 * order.
 */
package app.resources;

/**
 * Declared abstract but with no abstract methods and only static members, so it cannot be created
 * with new yet can still be extended. A subclass inherits every field name and can use them
 * unqualified. The implicit no-argument constructor is the only constructor.
 */
abstract public class ResourceIds {
    /**
     * The index fields form interleaved runs that step by one. indexA through indexP hold 6 to 21
     * in name order, indexR through indexY restart at 1 and reach 8, and indexu through indexz
     * hold 0 to 5, with indexu getting its 0 by default. These are plain non-final statics, not
     * constant variables, so they cannot be used as case labels in a switch. Any reassignment
     * changes the value every later reader gets.
     */
    public static int indexA = 6;
    public static int indexA1 = 1;
    public static int indexA2 = 2;
    /**
     * Declared with no initializer, so it holds 0, the Java default for an int field, from class
     * initialization onward. The same is true of every other field here declared without a value,
     * such as indexB4, indexE0, indexF2 and indexH4.
     */
    public static int indexA3;
    /**
     * indexA5 through indexJ5 climb from 15 to 24 in steps of one. The suffix-5 names later
     * restart: indexM5 holds its default 0, and indexN5 = 1 then runs up to indexV5 = 9.
     */
    public static int indexA5 = 15;
    /**
     * indexA6 through indexF6 run from 21 to 26, and the suffix-6 names then restart. indexH6 is 0
     * by default, indexI6 = 1 runs to indexR6 = 10, and then come indexS6 = 12 and indexT6 = 14.
     * In that uppercase stretch the values 11 and 13 are skipped.
     */
    public static int indexA6 = 21;
    /**
     * indexA7 through indexZ7 hold 29 to 54 in unbroken steps of one, and indexa8 through indexe8
     * continue with 55 to 59. indexf8 then jumps to 62, and the chain goes on to indexo8 = 71, the
     * largest value among all the index fields. No field in this chain holds 60 or 61.
     */
    public static int indexA7 = 29;
    /**
     * indexA8, indexB8 and indexC8 hold 5, 6 and 7. They are unrelated to the indexa8 chain, which
     * starts at 55.
     */
    public static int indexA8 = 5;
    public static int indexB = 7;
    public static int indexB1 = 2;
    public static int indexB2 = 3;
    /**
     * indexB3 through indexE3 hold 1 to 4, and indexF3 continues at 6. No uppercase suffix-3 field
     * holds 5. Later suffix-3 names such as indexO3, indexR3 and indexV3 restart at 1.
     */
    public static int indexB3 = 1;
    public static int indexB4;
    public static int indexB5 = 16;
    public static int indexB6 = 22;
    public static int indexB7 = 30;
    public static int indexB8 = 6;
    public static int indexC = 8;
    public static int indexC2 = 4;
    public static int indexC3 = 2;
    public static int indexC5 = 17;
    public static int indexC6 = 23;
    public static int indexC7 = 31;
    public static int indexC8 = 7;
    public static int indexD = 9;
    public static int indexD2 = 5;
    public static int indexD3 = 3;
    public static int indexD5 = 18;
    public static int indexD6 = 24;
    public static int indexD7 = 32;
    public static int indexE = 10;
    /**
     * First of a run left at the default 0: indexE0 through indexZ0 then step by one, with indexF0
     * = 1 up to indexZ0 = 21. The lowercase suffix-0 names repeat the pattern from indexc0 (0 by
     * default) to indexx0 = 21. indexy0 then jumps to 23.
     */
    public static int indexE0;
    public static int indexE3 = 4;
    public static int indexE5 = 19;
    public static int indexE6 = 25;
    public static int indexE7 = 33;
    public static int indexF = 11;
    public static int indexF0 = 1;
    /**
     * indexF2 starts at 0 by default, and the suffix-2 names climb by one to indexV2 = 16. indexW2
     * then jumps to 19, so 17 and 18 are skipped. The lowercase indexa2, indexs2 and indexy2 each
     * restart at their default 0.
     */
    public static int indexF2;
    public static int indexF3 = 6;
    public static int indexF5 = 20;
    public static int indexF6 = 26;
    public static int indexF7 = 34;
    public static int indexG = 12;
    public static int indexG0 = 2;
    public static int indexG2 = 1;
    public static int indexG3 = 7;
    public static int indexG5 = 21;
    public static int indexG7 = 35;
    public static int indexH = 13;
    public static int indexH0 = 3;
    public static int indexH2 = 2;
    public static int indexH3 = 8;
    public static int indexH4;
    public static int indexH5 = 22;
    public static int indexH6;
    public static int indexH7 = 36;
    public static int indexI = 14;
    public static int indexI0 = 4;
    public static int indexI2 = 3;
    public static int indexI3 = 9;
    public static int indexI5 = 23;
    public static int indexI6 = 1;
    public static int indexI7 = 37;
    public static int indexJ = 15;
    public static int indexJ0 = 5;
    public static int indexJ2 = 4;
    public static int indexJ3 = 10;
    public static int indexJ5 = 24;
    public static int indexJ6 = 2;
    public static int indexJ7 = 38;
    public static int indexK = 16;
    public static int indexK0 = 6;
    public static int indexK2 = 5;
    public static int indexK6 = 3;
    public static int indexK7 = 39;
    public static int indexL = 17;
    public static int indexL0 = 7;
    public static int indexL2 = 6;
    public static int indexL4;
    public static int indexL6 = 4;
    public static int indexL7 = 40;
    public static int indexM = 18;
    public static int indexM0 = 8;
    public static int indexM2 = 7;
    /**
     * indexM4 = 1 follows indexH4 and indexL4, both 0 by default, and the run goes on to indexU4 =
     * 9. indexX4, indexY4 and indexZ4 restart at 1, 2 and 3.
     */
    public static int indexM4 = 1;
    public static int indexM5;
    public static int indexM6 = 5;
    public static int indexM7 = 41;
    public static int indexN = 19;
    public static int indexN0 = 9;
    public static int indexN2 = 8;
    public static int indexN3;
    public static int indexN4 = 2;
    public static int indexN5 = 1;
    public static int indexN6 = 6;
    public static int indexN7 = 42;
    public static int indexO = 20;
    public static int indexO0 = 10;
    public static int indexO2 = 9;
    public static int indexO3 = 1;
    public static int indexO4 = 3;
    public static int indexO5 = 2;
    public static int indexO6 = 7;
    public static int indexO7 = 43;
    public static int indexP = 21;
    public static int indexP0 = 11;
    public static int indexP2 = 10;
    public static int indexP4 = 4;
    public static int indexP5 = 3;
    public static int indexP6 = 8;
    public static int indexP7 = 44;
    public static int indexQ0 = 12;
    public static int indexQ2 = 11;
    public static int indexQ3;
    public static int indexQ4 = 5;
    public static int indexQ5 = 4;
    public static int indexQ6 = 9;
    public static int indexQ7 = 45;
    /**
     * indexR restarts the plain-letter run at 1, even though indexA through indexP reached 21 just
     * above. Two fields holding equal numbers, such as indexR and indexA1, are still separate
     * variables.
     */
    public static int indexR = 1;
    public static int indexR0 = 13;
    public static int indexR1;
    public static int indexR2 = 12;
    public static int indexR3 = 1;
    public static int indexR4 = 6;
    public static int indexR5 = 5;
    public static int indexR6 = 10;
    public static int indexR7 = 46;
    public static int indexS = 2;
    public static int indexS0 = 14;
    public static int indexS1 = 1;
    public static int indexS2 = 13;
    public static int indexS4 = 7;
    public static int indexS5 = 6;
    public static int indexS6 = 12;
    public static int indexS7 = 47;
    public static int indexT = 3;
    public static int indexT0 = 15;
    public static int indexT2 = 14;
    public static int indexT4 = 8;
    public static int indexT5 = 7;
    /**
     * Holds the same value as indexT2 and indext6 but is a separate variable, so reassigning any
     * one of them leaves the others unchanged.
     */
    public static int indexT6 = 14;
    public static int indexT7 = 48;
    public static int indexU = 4;
    public static int indexU0 = 16;
    public static int indexU2 = 15;
    public static int indexU3;
    public static int indexU4 = 9;
    public static int indexU5 = 8;
    public static int indexU7 = 49;
    public static int indexV = 5;
    public static int indexV0 = 17;
    public static int indexV1;
    public static int indexV2 = 16;
    public static int indexV3 = 1;
    public static int indexV5 = 9;
    public static int indexV6;
    public static int indexV7 = 50;
    public static int indexW = 6;
    public static int indexW0 = 18;
    public static int indexW2 = 19;
    public static int indexW3 = 2;
    public static int indexW4;
    public static int indexW7 = 51;
    public static int indexX = 7;
    public static int indexX0 = 19;
    public static int indexX2 = 20;
    public static int indexX4 = 1;
    public static int indexX6;
    public static int indexX7 = 52;
    public static int indexY = 8;
    public static int indexY0 = 20;
    public static int indexY2 = 21;
    public static int indexY3;
    public static int indexY4 = 2;
    public static int indexY6 = 1;
    public static int indexY7 = 53;
    public static int indexZ0 = 21;
    public static int indexZ3 = 1;
    public static int indexZ4 = 3;
    public static int indexZ6 = 2;
    public static int indexZ7 = 54;
    /**
     * indexa1 through indexp1 climb from 22 to 37. The chain continues with indexq1 = 39, so no
     * field in this chain holds 38.
     */
    public static int indexa1 = 22;
    public static int indexa2;
    public static int indexa3;
    public static int indexa4 = 2;
    public static int indexa5 = 4;
    public static int indexa7 = 3;
    public static int indexa8 = 55;
    public static int indexb1 = 23;
    public static int indexb2 = 1;
    public static int indexb3 = 1;
    public static int indexb5 = 5;
    public static int indexb7 = 4;
    public static int indexb8 = 56;
    public static int indexc0;
    public static int indexc1 = 24;
    public static int indexc2 = 2;
    public static int indexc3 = 2;
    public static int indexc5 = 6;
    public static int indexc7 = 5;
    public static int indexc8 = 57;
    public static int indexd0 = 1;
    public static int indexd1 = 25;
    public static int indexd3 = 3;
    public static int indexd4;
    public static int indexd5 = 9;
    public static int indexd7 = 6;
    public static int indexd8 = 58;
    public static int indexe0 = 2;
    public static int indexe1 = 26;
    public static int indexe4 = 1;
    public static int indexe5 = 10;
    public static int indexe7 = 7;
    public static int indexe8 = 59;
    public static int indexf0 = 3;
    public static int indexf1 = 27;
    public static int indexf3 = 1;
    public static int indexf4 = 2;
    /**
     * Another field with no initializer, so it holds 0. indexg6 = 1 through indexz6 = 20 then step
     * by one with no gaps.
     */
    public static int indexf6;
    public static int indexf7 = 8;
    public static int indexf8 = 62;
    public static int indexg0 = 4;
    public static int indexg1 = 28;
    public static int indexg3 = 2;
    public static int indexg4 = 3;
    public static int indexg5 = 2;
    public static int indexg6 = 1;
    public static int indexg7 = 9;
    public static int indexg8 = 63;
    public static int indexh0 = 5;
    public static int indexh1 = 29;
    public static int indexh3 = 3;
    public static int indexh4 = 4;
    public static int indexh5 = 3;
    public static int indexh6 = 2;
    public static int indexh7 = 10;
    public static int indexh8 = 64;
    public static int indexi0 = 6;
    public static int indexi1 = 30;
    public static int indexi3 = 4;
    public static int indexi5 = 4;
    public static int indexi6 = 3;
    public static int indexi7 = 11;
    public static int indexi8 = 65;
    public static int indexj0 = 7;
    public static int indexj1 = 31;
    public static int indexj3 = 6;
    public static int indexj5 = 5;
    public static int indexj6 = 4;
    public static int indexj7 = 12;
    public static int indexj8 = 66;
    public static int indexk0 = 8;
    public static int indexk1 = 32;
    public static int indexk3 = 7;
    public static int indexk5 = 6;
    public static int indexk6 = 5;
    public static int indexk7 = 13;
    public static int indexk8 = 67;
    public static int indexl0 = 9;
    public static int indexl1 = 33;
    public static int indexl3 = 8;
    public static int indexl6 = 6;
    public static int indexl7 = 14;
    public static int indexl8 = 68;
    public static int indexm0 = 10;
    public static int indexm1 = 34;
    public static int indexm3 = 9;
    public static int indexm5;
    public static int indexm6 = 7;
    public static int indexm7 = 15;
    public static int indexm8 = 69;
    public static int indexn0 = 11;
    public static int indexn1 = 35;
    public static int indexn5 = 2;
    public static int indexn6 = 8;
    public static int indexn7 = 16;
    public static int indexn8 = 70;
    public static int indexo0 = 12;
    public static int indexo1 = 36;
    public static int indexo3;
    public static int indexo5 = 3;
    public static int indexo6 = 9;
    public static int indexo7 = 17;
    public static int indexo8 = 71;
    public static int indexp0 = 13;
    public static int indexp1 = 37;
    public static int indexp3 = 1;
    public static int indexp5 = 4;
    public static int indexp6 = 10;
    public static int indexp7 = 18;
    public static int indexq0 = 14;
    /**
     * Jumps from the 37 held by indexp1 to 39. indexr1 and indexs1 follow with 40 and 41.
     */
    public static int indexq1 = 39;
    public static int indexq3 = 2;
    public static int indexq5 = 5;
    public static int indexq6 = 11;
    public static int indexq7 = 19;
    /**
     * Left at 0 by default. indexr8, indexs8 and indexw8 through indexz8 form short runs starting
     * again at 1.
     */
    public static int indexq8;
    public static int indexr0 = 15;
    public static int indexr1 = 40;
    public static int indexr3 = 3;
    public static int indexr5 = 6;
    public static int indexr6 = 12;
    public static int indexr7 = 20;
    public static int indexr8 = 1;
    public static int indexs0 = 16;
    public static int indexs1 = 41;
    public static int indexs2;
    public static int indexs3 = 4;
    public static int indexs5 = 7;
    public static int indexs6 = 13;
    public static int indexs7 = 21;
    public static int indexs8 = 2;
    public static int indext0 = 17;
    public static int indext2 = 1;
    public static int indext3 = 5;
    public static int indext5 = 8;
    public static int indext6 = 14;
    public static int indext7 = 22;
    /**
     * Holds 0 because it has no initializer, which makes it the start of the indexu to indexz run
     * of 0 to 5.
     */
    public static int indexu;
    public static int indexu0 = 18;
    public static int indexu3 = 6;
    public static int indexu5 = 9;
    public static int indexu6 = 15;
    public static int indexu7 = 23;
    public static int indexv = 1;
    public static int indexv0 = 19;
    public static int indexv3 = 7;
    public static int indexv5 = 10;
    public static int indexv6 = 16;
    public static int indexv7 = 24;
    public static int indexv8;
    public static int indexw = 2;
    public static int indexw0 = 20;
    public static int indexw1;
    public static int indexw3 = 8;
    public static int indexw5 = 11;
    public static int indexw6 = 17;
    public static int indexw7 = 25;
    public static int indexw8 = 1;
    public static int indexx = 3;
    public static int indexx0 = 21;
    public static int indexx1 = 1;
    public static int indexx3 = 9;
    public static int indexx5 = 12;
    public static int indexx6 = 18;
    public static int indexx7 = 26;
    public static int indexx8 = 2;
    public static int indexy = 4;
    /**
     * Jumps to 23 after indexx0 = 21, so no lowercase suffix-0 field holds 22.
     */
    public static int indexy0 = 23;
    public static int indexy2;
    public static int indexy5 = 13;
    public static int indexy6 = 19;
    public static int indexy7 = 27;
    public static int indexy8 = 3;
    public static int indexz = 5;
    public static int indexz1;
    public static int indexz2 = 1;
    public static int indexz5 = 14;
    public static int indexz6 = 20;
    public static int indexz7 = 28;
    public static int indexz8 = 4;

    /**
     * Holds 29 elements, so valid positions run from 0 to 28, and reading position 29 throws
     * ArrayIndexOutOfBoundsException. Like every array below, it is allocated once during class
     * initialization. The reference is non-final, so assigning a new array or writing to an
     * element changes what every reader sees. Java arrays have fixed length, so adding a value
     * means replacing the whole array. Across all arrays, values range from 16842752 to
     * 2130970289, all positive and below Integer.MAX_VALUE.
     */
    public static int[] styleablea = {
            2130968666, 2130968673, 2130968674, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968979, 2130969019, 2130969020, 2130969076, 2130969276, 2130969284, 2130969293,
            2130969294, 2130969299, 2130969326, 2130969353, 2130969494, 2130969660, 2130969776, 2130969796, 2130969797,
            2130970040, 2130970044, 2130970193, 2130970207
    };
    /**
     * Single element. The same value also opens styleableL1, styleableq2 and styleableu4, but each
     * of those is a separate array.
     */
    public static int[] styleableb = {
            16842931
    };
    /**
     * Single element. The same value also appears inside styleableB0 (as its first entry),
     * styleableG1, styleableH1, styleableJ1, styleableu8 and styleableW6.
     */
    public static int[] styleablec = {
            16843071
    };
    /**
     * Has length 0: any indexed read throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs zero times. Because it is an allocated array and not null, reading its length gives 0
     * instead of throwing NullPointerException.
     */
    public static int[] styleabled = new int[0];
    /**
     * Shares its first two values and also 2130969276, 2130970044 and 2130970207 with styleablea.
     * The two arrays stay independent, so editing one does not change the other.
     */
    public static int[] styleablee = {
            2130968666, 2130968673, 2130968847, 2130969276, 2130970044, 2130970207
    };
    public static int[] styleablef = {
            2130969110, 2130969334
    };
    /**
     * Starts with a value below 17,000,000, followed by values above 2,130,000,000. Ascending
     * order puts every smaller value first in each array that mixes the two magnitudes.
     */
    public static int[] styleableg = {
            16842994, 2130968757, 2130968760, 2130969483, 2130969484, 2130969654, 2130969943,
            2130969964
    };
    /**
     * Holds exactly the same six values in the same order as styleableY5, but as a distinct
     * object. Comparing the two with == gives false, while Arrays.equals gives true. A change made
     * to one is not seen through the other.
     */
    public static int[] styleableh = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] styleablei = {
            16842960, 16843161
    };
    public static int[] styleablej = {
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * Nine elements, so positions 0 to 8. 2130969076 appears here and in ten other arrays, among
     * them styleablea, styleableZ and styleableT1.
     */
    public static int[] styleablek = {
            16842964, 16843919, 16844096, 2130969076, 2130969111, 2130969472, 2130969473, 2130969474,
            2130970028
    };
    public static int[] styleablel = {
            2130970019, 2130970020, 2130970024, 2130970025
    };
    public static int[] styleablem = {
            2130969463, 2130969464, 2130969465
    };
    /**
     * A second zero-length array, separate from styleabled. styleabled == styleablen is false even
     * though both are empty.
     */
    public static int[] styleablen = new int[0];
    public static int[] styleableo = {
            16843033, 2130970008, 2130970190, 2130970191
    };
    public static int[] styleablep = {
            16843074, 2130970182, 2130970183, 2130970184
    };
    public static int[] styleableq = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Opens with 16842804, the same first value as styleableq, styleableD0, styleableI4,
     * styleableJ4, styleablep8 and styleableu8. styleableX3 also starts with it.
     */
    public static int[] styleabler = {
            16842804, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130969055,
            2130969056, 2130969057, 2130969058, 2130969060, 2130969061, 2130969062, 2130969063, 2130969080, 2130969150,
            2130969192, 2130969203, 2130969383, 2130969476, 2130970097, 2130970152
    };
    /**
     * Holds 127 elements, so positions run from 0 to 126. Every index field value, from 0 to 71,
     * therefore falls inside its bounds. Its opening values mostly step by one: 2130968581 through
     * 2130968593, then 2130968595 onward.
     */
    public static int[] styleables = {
            16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596,
            2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968619,
            2130968625, 2130968626, 2130968627, 2130968628, 2130968656, 2130968718, 2130968749, 2130968750, 2130968751,
            2130968752, 2130968753, 2130968762, 2130968763, 2130968793, 2130968804, 2130968861, 2130968862, 2130968863,
            2130968865, 2130968866, 2130968867, 2130968868, 2130968893, 2130968895, 2130968917, 2130968949, 2130969010,
            2130969015, 2130969016, 2130969025, 2130969030, 2130969067, 2130969068, 2130969072, 2130969073, 2130969075,
            2130969293, 2130969313, 2130969479, 2130969480, 2130969481, 2130969482, 2130969485, 2130969486, 2130969487,
            2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969705, 2130969706, 2130969707,
            2130969775, 2130969777, 2130969804, 2130969806, 2130969807, 2130969808, 2130969872, 2130969878, 2130969880,
            2130969881, 2130969996, 2130969997, 2130970060, 2130970120, 2130970122, 2130970123, 2130970124, 2130970126,
            2130970127, 2130970128, 2130970129, 2130970140, 2130970141, 2130970210, 2130970211, 2130970213, 2130970214,
            2130970259, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284,
            2130970285, 2130970286
    };
    /**
     * Includes the consecutive runs 2130968677 to 2130968681 and 2130968683 to 2130968691. The
     * value between them is not present in this array.
     */
    public static int[] styleablet = {
            2130968667, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683,
            2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130969296,
            2130969297, 2130969551, 2130969668, 2130969672, 2130970256, 2130970257
    };
    public static int[] styleableQ = {
            16843065, 2130969281, 2130969327, 2130969598, 2130969932, 2130969934, 2130970223,
            2130970226, 2130970231
    };
    /**
     * Holds 17 elements, including the seven consecutive values 2130969132 to 2130969138.
     */
    public static int[] styleableZ = {
            2130968623, 2130968675, 2130969076, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969285, 2130969593, 2130969659, 2130969698, 2130969700, 2130969701,
            2130969825
    };
    public static int[] styleablea0 = {
            16843072, 2130968924, 2130969347
    };
    /**
     * Holds 24 elements. Positions 14 to 20, the values 2130969500, 2130969501, 2130969502,
     * 2130969698, 2130969700, 2130969701 and 2130969704, equal styleablei2 element for element.
     */
    public static int[] styleableb0 = {
            16843039, 16843040, 16843840, 2130968675, 2130968701, 2130968702, 2130968703, 2130968704,
            2130968705, 2130968707, 2130968708, 2130968709, 2130968710, 2130969213, 2130969500, 2130969501, 2130969502,
            2130969698, 2130969700, 2130969701, 2130969704, 2130969898, 2130969906, 2130969931
    };
    public static int[] styleablez0 = {
            2130968634
    };
    public static int[] styleableA0 = {
            2130969803, 2130969929
    };
    /**
     * Begins with the same value held alone by styleablec and continues with 16843072. The pair
     * 16843071, 16843072 also appears in styleableG1, styleableH1, styleableJ1 and styleableu8.
     */
    public static int[] styleableB0 = {
            16843071, 16843072, 2130968767, 2130968768, 2130968769, 2130968772, 2130968773,
            2130968775, 2130968940, 2130968941, 2130968943, 2130968944, 2130968946
    };
    public static int[] styleableC0 = {
            16843016, 2130968790, 2130968791, 2130968792
    };
    /**
     * Holds 42 elements. The first seven are below 17,000,000, and the rest are ascending larger
     * values ending at 2130970157.
     */
    public static int[] styleableD0 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968796,
            2130968797, 2130968801, 2130968802, 2130968805, 2130968806, 2130968807, 2130968809, 2130968810, 2130968811,
            2130968812, 2130968813, 2130968814, 2130968815, 2130968820, 2130968821, 2130968822, 2130968824, 2130968840,
            2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130969095, 2130969282, 2130969300,
            2130969305, 2130969841, 2130969898, 2130969906, 2130969939, 2130970142, 2130970157
    };
    /**
     * Shares 2130969884 and 2130969967 with styleableZ2 and 2130969967 with styleableg. Each is
     * still its own array.
     */
    public static int[] styleablet1 = {
            2130968795, 2130968816, 2130968817, 2130968818, 2130969884, 2130969965, 2130969967
    };
    public static int[] styleableu1 = {
            2130969328, 2130969330, 2130969331
    };
    public static int[] styleablev1 = {
            2130968836, 2130968839
    };
    public static int[] styleabley1 = {
            2130968837, 2130969531, 2130969885
    };
    public static int[] styleableC1 = {
            2130968852, 2130968853, 2130968854, 2130968947, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969130, 2130969205, 2130969555, 2130969856,
            2130969858, 2130970029, 2130970193, 2130970195, 2130970196, 2130970203, 2130970206, 2130970209
    };
    public static int[] styleableD1 = {
            2130969393, 2130969394
    };
    /**
     * Starts with 16843173, the same first value as styleableg2. 16843551 appears here and in many
     * larger arrays such as styleableG1 and styleablej2.
     */
    public static int[] styleableE1 = {
            16843173, 16843551, 16844359, 2130968635, 2130969379
    };
    public static int[] styleableF1 = {
            16843015, 2130968754, 2130968764, 2130968765
    };
    /**
     * Holds 124 elements. Much of its tail, 2130969395 onward, matches long stretches of
     * styleableH1, styleableJ1 and styleableo2, but the arrays differ in their other entries.
     */
    public static int[] styleableG1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968639, 2130968642,
            2130968695, 2130968696, 2130968697, 2130968788, 2130968929, 2130968930, 2130969054, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969268, 2130969395,
            2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404,
            2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413,
            2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422,
            2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431,
            2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
            2130969442, 2130969443, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
            2130969456, 2130969468, 2130969648, 2130969649, 2130969713, 2130969740, 2130969773, 2130969798, 2130969799,
            2130969800, 2130970234, 2130970236, 2130970238, 2130970264
    };
    /**
     * Shares most of its larger values with styleableG1, but it adds 16842965 through 16842969 and
     * 2130968828 through 2130968832. It ends at 2130969468 instead of continuing past it.
     */
    public static int[] styleableH1 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696, 2130968697, 2130968788,
            2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968926, 2130968929, 2130968930, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969268,
            2130969386, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402,
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
            2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
            2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
            2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969442, 2130969443, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969456, 2130969461, 2130969468
    };
    public static int[] styleableI1 = {
            2130968932, 2130969745
    };
    public static int[] styleableJ1 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968639, 2130968642, 2130968695, 2130968696, 2130968697, 2130968788, 2130968925, 2130968929, 2130968930,
            2130969005, 2130969054, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969268, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
            2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
            2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419,
            2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428,
            2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969442, 2130969443, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451,
            2130969452, 2130969453, 2130969456, 2130969468, 2130969648, 2130969649, 2130969713, 2130969740, 2130969773,
            2130969800, 2130970236, 2130970238
    };
    public static int[] styleableK1 = {
            2130969378, 2130970027
    };
    public static int[] styleableL1 = {
            16842931, 2130969390, 2130969391, 2130969392, 2130969441, 2130969454, 2130969455
    };
    /**
     * 2130968973 through 2130968978 and 2130968980 through 2130968982 are consecutive, with
     * 2130968979 absent here. That value appears in styleablea instead.
     */
    public static int[] styleableM1 = {
            2130968654, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968980, 2130968981, 2130968982, 2130969595
    };
    public static int[] styleableN1 = {
            2130968650, 2130968652, 2130968692, 2130968860, 2130969059, 2130969212, 2130969995,
            2130970163
    };
    public static int[] styleableO1 = {
            2130969076
    };
    public static int[] styleableP1 = {
            2130968851, 2130969076, 2130969121, 2130969122, 2130969282, 2130969939, 2130969953
    };
    public static int[] styleableQ1 = {
            2130968699, 2130968700
    };
    public static int[] styleableT1 = {
            16842766, 2130968675, 2130968676, 2130968717, 2130969076, 2130969095, 2130969139,
            2130969140, 2130969282, 2130969298, 2130969553, 2130969793, 2130969841, 2130969898, 2130969906, 2130969939,
            2130970247
    };
    /**
     * Its single value is also the first element of styleableQ1, which adds 2130968700 after it.
     */
    public static int[] styleableU1 = {
            2130968699
    };
    public static int[] styleableW1 = {
            2130969364, 2130969477
    };
    /**
     * Eight consecutive values, 2130969193 through 2130969200, so positions 0 to 7.
     */
    public static int[] styleableX1 = {
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200
    };
    public static int[] styleableY1 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969191, 2130969202, 2130969203,
            2130969204, 2130970243
    };
    public static int[] styleableZ1 = {
            16843017, 16843264, 2130969207
    };
    /**
     * styleablee2, declared next, holds the first and last of these three values. The middle value
     * 16842960 appears only here of the two.
     */
    public static int[] styleabled2 = {
            16842755, 16842960, 16842961
    };
    public static int[] styleablee2 = {
            16842755, 16842961
    };
    public static int[] styleablef2 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static int[] styleableg2 = {
            16843173, 16844052
    };
    public static int[] styleableh2 = {
            2130968637, 2130968714, 2130968736, 2130968948, 2130968970, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969693, 2130969843, 2130969844, 2130969853, 2130970268
    };
    /**
     * Seven values that equal positions 14 to 20 of styleableb0. A change to one array is not
     * mirrored in the other.
     */
    public static int[] styleablei2 = {
            2130969500, 2130969501, 2130969502, 2130969698, 2130969700, 2130969701, 2130969704
    };
    /**
     * Opens with the ten consecutive values 16843551 through 16843560. styleableD8 holds 16843552
     * onward of that run plus 16843770, 16843840 and 2130970234, all of which also appear here.
     */
    public static int[] styleablej2 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968972, 2130969209, 2130969648, 2130969650, 2130970234, 2130970236,
            2130970238
    };
    /**
     * Holds 21 elements, and its first 16 match styleablem2 exactly. The two differ only at the
     * end: this one finishes 2130970270 to 2130970274, while styleablem2 finishes 2130970269 to
     * 2130970273.
     */
    public static int[] styleablek2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968972, 2130969209, 2130969648, 2130969650, 2130970236, 2130970238, 2130970270, 2130970271,
            2130970272, 2130970273, 2130970274
    };
    public static int[] styleablel2 = {
            2130968972, 2130969054, 2130969209, 2130969376, 2130969650, 2130969713, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969968, 2130970236
    };
    public static int[] styleablem2 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968972, 2130969209, 2130969648, 2130969650, 2130970236, 2130970238, 2130970269, 2130970270,
            2130970271, 2130970272, 2130970273
    };
    public static int[] styleablen2 = {
            2130969209, 2130969650, 2130969651, 2130969652, 2130969673, 2130969675, 2130969676,
            2130970240, 2130970241, 2130970242, 2130970261, 2130970262, 2130970263
    };
    /**
     * Reuses the long 2130969395 onward run found in styleableG1, leaving out 2130969429. It ends
     * with values not in styleableG1, such as 2130969552 and 2130969601.
     */
    public static int[] styleableo2 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968695, 2130968696, 2130968697, 2130968788, 2130968929, 2130968930, 2130969268, 2130969395, 2130969396,
            2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
            2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
            2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969430, 2130969431, 2130969432, 2130969433,
            2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442, 2130969443,
            2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969456, 2130969468,
            2130969552, 2130969557, 2130969597, 2130969601
    };
    public static int[] styleablep2 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969020, 2130969028, 2130969575,
            2130969938
    };
    public static int[] styleableq2 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static int[] styleabler2 = {
            2130969325, 2130969329
    };
    public static int[] styleableu2 = {
            16843436, 16843437
    };
    public static int[] styleablev2 = {
            2130968668, 2130968669, 2130968670, 2130968671
    };
    public static int[] styleablew2 = {
            2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508
    };
    public static int[] styleablex2 = {
            16843296, 16843916, 2130969960, 2130969961, 2130969962, 2130969963
    };
    public static int[] styleableE2 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676,
            2130968958, 2130969076, 2130969299, 2130969301, 2130969302, 2130969303, 2130969306, 2130969307, 2130969841,
            2130969898, 2130969906, 2130970030, 2130970033, 2130970208
    };
    /**
     * Shares 16842766 with styleableT1, styleablei4, styleablej4, styleablel5 and styleableW6.
     * Like styleablet1, it also contains 2130969884 and 2130969967.
     */
    public static int[] styleableZ2 = {
            16842766, 2130968794, 2130969884, 2130969967
    };
    public static int[] styleablee3 = {
            16843277, 2130968984, 2130968985, 2130968986, 2130968987, 2130969666, 2130969805,
            2130970287, 2130970288, 2130970289
    };
    public static int[] styleablen3 = {
            16843191, 16843192, 16843193, 16843194, 2130969345, 2130969357, 2130969358, 2130969365,
            2130969366, 2130969370
    };
    public static int[] styleabley3 = {
            16843237, 2130968771, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801,
            2130969841, 2130969898, 2130969906, 2130970021, 2130970030, 2130970033
    };
    /**
     * Contains all three values of styleableF1 other than 2130968765, both values of styleableM3,
     * and the single value of styleablec6.
     */
    public static int[] styleablez3 = {
            16843015, 2130968754, 2130968756, 2130968758, 2130968759, 2130968764, 2130968787,
            2130968803, 2130969099, 2130969107, 2130970250
    };
    public static int[] styleableK3 = {
            2130970022, 2130970023
    };
    public static int[] styleableL3 = {
            2130969021, 2130969026, 2130969027, 2130969029, 2130969384
    };
    public static int[] styleableM3 = {
            2130968764, 2130970250
    };
    /**
     * The pair 2130969898 and 2130969906 also occurs together in many larger arrays, including
     * styleableT1, styleableD0, styleableb0, styleabley3, styleableE2, styleableL5, styleablef5,
     * styleableV4, styleableW6 and styleableu4.
     */
    public static int[] styleableP3 = {
            2130969898, 2130969906
    };
    public static int[] styleableS3 = {
            2130970166, 2130970167, 2130970168, 2130970227, 2130970228, 2130970229
    };
    /**
     * Differs from styleableX3 only in its first element: 16843958 here, 16842804 there. The last
     * two values are the same in both.
     */
    public static int[] styleableT3 = {
            16843958, 16844159, 2130969476
    };
    public static int[] styleableX3 = {
            16842804, 16844159, 2130969476
    };
    public static int[] styleableb4 = {
            2130968838, 2130969377
    };
    public static int[] styleablec4 = {
            2130969495, 2130969497, 2130969659, 2130970041, 2130970194
    };
    public static int[] styleablei4 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Holds 23 elements, with 13 values below 17,000,000 and then 10 larger ones.
     */
    public static int[] styleablej4 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968636, 2130968933,
            2130969306, 2130969307, 2130969671, 2130969933, 2130970216
    };
    public static int[] styleablek4 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969792,
            2130970034
    };
    public static int[] styleablel4 = {
            2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607
    };
    public static int[] styleablem4 = {
            2130968639, 2130968642, 2130969054, 2130969647, 2130969649, 2130969713, 2130969798,
            2130969799, 2130969800, 2130970236
    };
    public static int[] styleablen4 = {
            2130969674, 2130969677
    };
    public static int[] styleableo4 = {
            2130968646, 2130968971, 2130969386, 2130969608, 2130969648, 2130969940
    };
    public static int[] styleablep4 = {
            2130968990, 2130969387
    };
    public static int[] styleableq4 = {
            2130970094, 2130970095, 2130970096
    };
    public static int[] styleabler4 = {
            16843093, 16843097, 16843173, 2130969499, 2130969898
    };
    public static int[] styleables4 = {
            2130968675, 2130969076, 2130969343, 2130969344, 2130969349, 2130969350, 2130969354,
            2130969355, 2130969356, 2130969368, 2130969369, 2130969370, 2130969382, 2130969592
    };
    public static int[] styleablet4 = {
            2130969272, 2130969352, 2130969594, 2130969698, 2130969704
    };
    /**
     * Holds 35 elements, and many of its values overlap with styleables4 and styleableL3, such as
     * 2130969344, 2130969349 and 2130969026.
     */
    public static int[] styleableu4 = {
            16842931, 16842964, 16842973, 16843039, 2130968720, 2130969026, 2130969027, 2130969065,
            2130969076, 2130969272, 2130969344, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969370,
            2130969371, 2130969592, 2130969898, 2130969906, 2130970035, 2130970036, 2130970037, 2130970038, 2130970217
    };
    public static int[] styleablev4 = {
            2130968835, 2130970093
    };
    public static int[] styleablew4 = {
            2130968655, 2130969051, 2130969052, 2130969053, 2130969475, 2130969548, 2130969556,
            2130969653, 2130969664, 2130969679, 2130969842, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
            2130970218, 2130970219, 2130970220
    };
    public static int[] styleablex4 = {
            16843126, 16843465, 2130969692
    };
    public static int[] styleabley4 = {
            2130970018
    };
    public static int[] styleablez4 = {
            16842972, 16843551, 2130969429, 2130969648, 2130970264
    };
    public static int[] styleableA4 = {
            2130969531
    };
    public static int[] styleableC4 = {
            2130969599, 2130970254
    };
    public static int[] styleableD4 = {
            2130969697, 2130969703
    };
    public static int[] styleableE4 = {
            16842948, 16842987, 16842993, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969388, 2130969838, 2130969994, 2130970009
    };
    public static int[] styleableF4 = {
            2130969336
    };
    public static int[] styleableG4 = {
            2130968706
    };
    public static int[] styleableI4 = {
            16842804, 16843087, 16843088, 2130968991, 2130968993, 2130969076, 2130969206, 2130969283,
            2130969659, 2130970030, 2130970033, 2130970192
    };
    public static int[] styleableJ4 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968640,
            2130968641, 2130968658, 2130968840, 2130968923, 2130968992, 2130969214, 2130969272, 2130969283, 2130969308,
            2130969385, 2130969801, 2130969802, 2130969864, 2130969865, 2130969871, 2130970039, 2130970050, 2130970249,
            2130970265
    };
    /**
     * 2130968953 through 2130968957 and 2130968959 through 2130968963 are consecutive. 2130968958
     * is absent here but appears in styleableE2.
     */
    public static int[] styleableK4 = {
            2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968959, 2130968960,
            2130968961, 2130968962, 2130968963
    };
    public static int[] styleableV4 = {
            2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
            2130969898, 2130969906, 2130970030, 2130970033
    };
    public static int[] styleablef5 = {
            16843039, 16843040, 16843840, 2130968675, 2130968701, 2130968952, 2130969898, 2130969906
    };
    public static int[] styleablel5 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969269, 2130969270, 2130969380,
            2130969381, 2130969600, 2130970164, 2130970165, 2130970169, 2130970170, 2130970171, 2130970179, 2130970180,
            2130970181, 2130970185, 2130970186, 2130970187, 2130970223, 2130970224, 2130970225, 2130970230
    };
    public static int[] styleableK5 = {
            2130969991, 2130969992, 2130969993
    };
    public static int[] styleableL5 = {
            16843039, 2130968615, 2130968643, 2130968672, 2130968675, 2130968676, 2130969076,
            2130969549, 2130969898, 2130969906
    };
    public static int[] styleableW5 = {
            16842930, 16843126, 16843131, 16843362, 2130969776
    };
    public static int[] styleableX5 = {
            16842960, 2130968931
    };
    /**
     * Same six values as styleableh, held in a separate array object.
     */
    public static int[] styleableY5 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Its single value also appears in styleablei and as the first element of styleablej.
     */
    public static int[] styleableZ5 = {
            16843161
    };
    public static int[] styleablea6 = {
            2130968999
    };
    public static int[] styleableb6 = {
            16843044, 16843045, 16843074, 2130969942, 2130970002, 2130970056, 2130970057, 2130970061,
            2130970172, 2130970173, 2130970174, 2130970222, 2130970232, 2130970233
    };
    /**
     * Single value, which is also the last element of styleablez3 and styleableM3.
     */
    public static int[] styleablec6 = {
            2130970250
    };
    public static int[] styleabled6 = {
            16842754, 16842994, 16843087
    };
    /**
     * Holds 27 elements: 2130970064 through 2130970085 step by one, followed by 2130970087,
     * 2130970088, 2130970090, 2130970091 and 2130970092.
     */
    public static int[] styleablee6 = {
            2130970064, 2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070,
            2130970071, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077, 2130970078, 2130970079,
            2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970087, 2130970088, 2130970090,
            2130970091, 2130970092
    };
    public static int[] styleableG6 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969192, 2130969203, 2130970097, 2130970152
    };
    public static int[] styleableU6 = {
            2130970147
    };
    public static int[] styleableW6 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968725,
            2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
            2130968735, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105, 2130969108, 2130969109, 2130969112, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969289, 2130969290, 2130969291, 2130969292, 2130969708, 2130969709, 2130969710, 2130969711,
            2130969712, 2130969742, 2130969743, 2130969744, 2130969789, 2130969790, 2130969791, 2130969898, 2130969906,
            2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970047, 2130970048,
            2130970049
    };
    public static int[] styleablep8 = {
            16842804, 2130969093, 2130969094
    };
    public static int[] styleablet8 = {
            16842927, 16843072, 2130968755, 2130968849, 2130968850, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968938, 2130968939, 2130969494, 2130969496, 2130969550, 2130969592, 2130969657,
            2130969658, 2130969776, 2130970040, 2130970042, 2130970043, 2130970193, 2130970197, 2130970198, 2130970199,
            2130970200, 2130970201, 2130970202, 2130970204, 2130970205
    };
    public static int[] styleableu8 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968675
    };
    /**
     * Each of its 12 values also appears in styleablej2, in the same relative order.
     */
    public static int[] styleableD8 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970234
    };
    public static int[] styleableE8 = {
            16842960, 2130968664, 2130968927, 2130968928, 2130969070, 2130969387, 2130969645,
            2130969713, 2130970010, 2130970235, 2130970237
    };
    public static int[] styleableF8 = {
            2130968931, 2130969821, 2130969822, 2130969823, 2130969824
    };
    public static int[] styleableG8 = {
            16842752, 16842970, 2130969699, 2130969702, 2130970162
    };
    public static int[] styleableH8 = {
            16842964, 2130968675, 2130968676
    };
    /**
     * Its single value, 16842948, is also the first element of styleableG1, styleableH1,
     * styleableJ1, styleableo2 and styleableE4.
     */
    public static int[] styleableI8 = {
            16842948
    };
    /**
     * Three ascending values. The first is shared with styleableX5 and the second with styleableg
     * and styleabled6.
     */
    public static int[] styleableJ8 = {
            16842960, 16842994, 16842995
    };
}
