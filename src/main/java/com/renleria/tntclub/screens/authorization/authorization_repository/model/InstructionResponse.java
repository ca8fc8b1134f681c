package com.renleria.tntclub.screens.authorization.authorization_repository.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * How to get the code by a method: its steps, in order.
 */
public class InstructionResponse {

    @SerializedName("instructions")
    private List<Instruction> instructions;

    public List<Instruction> getInstructions() {
        return instructions != null ? instructions : new ArrayList<>();
    }
}
